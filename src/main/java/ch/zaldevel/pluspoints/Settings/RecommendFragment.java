/*
 * Recommend page of the More screen: rate the app on its store page or share a text about it.
 */
package ch.zaldevel.pluspoints.Settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.databinding.ContentRecommendBinding;

public class RecommendFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent stays false because the fragment manager adds the returned root to the
        // container itself.
        ContentRecommendBinding binding = ContentRecommendBinding.inflate(inflater, container, false);

        // The market scheme points to the store's page for the running package name, so the link
        // follows whatever package is installed.
        binding.rateButton.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + requireContext().getPackageName()))));

        binding.shareButton.setOnClickListener(view -> {
            // ACTION_SEND with text/plain lets the system offer any app that accepts shared text.
            // The text comes from resources, so it follows the device language.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.recommend_share_text));
            startActivity(intent);
        });
        return binding.getRoot();
    }
}
