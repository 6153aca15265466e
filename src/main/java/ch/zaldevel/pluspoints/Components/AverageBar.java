/*
 * Compound view that inflates the average_bar layout into itself and shows a large and a small
 * label. Each label's text is wrapped in a prefix taken from a string resource. Every public text
 * setter checks for null first: null hides the matching label, while any other value shows it
 * again and writes the formatted text. Clicks on the sorting button are passed straight to the
 * inflated button.
 */
package ch.zaldevel.pluspoints.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.databinding.AverageBarBinding;

public class AverageBar extends LinearLayout
{
    private AverageBarBinding binding;

    public AverageBar(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet)
    {
        // inflate attaches the layout to this view and returns it, so bind can find the label and
        // button children. The binding must exist before any setter runs.
        binding = AverageBarBinding.bind(inflate(context, R.layout.average_bar, this));
    }

    public void setSortingButtonClickListener(OnClickListener onClickListener) {
        binding.sortingButton.setOnClickListener(onClickListener);
    }

    private void setSmallText(String text)
    {
        binding.averageBarSmallText.setText(text);
    }

    private void setLargeText(String text)
    {
        binding.averageBarLargeText.setText(text);
    }

    public void setLargeAverage(String text)
    {
        if (neededToHideLargeText(text)) { return; }
        // The prefix resource serves as the format string, with text as its argument.
        setLargeText(String.format(getContext().getString(R.string.average_prefix), text));
    }

    public void setSmallAverage(String text)
    {
        if (neededToHideSmallText(text)) { return; }
        setSmallText(String.format(getContext().getString(R.string.average_prefix), text));
    }

    /**
     * The average, plus-points and rounded-average setters all write the same large label, so the
     * last call wins.
     */
    public void setLargePlusPoints(String text)
    {
        if (neededToHideLargeText(text)) { return; }
        setLargeText(String.format(getContext().getString(R.string.pluspoints_prefix), text));
    }

    public void setLargeRoundedAverage(String text)
    {
        if (neededToHideLargeText(text)) { return; }
        setLargeText(String.format(getContext().getString(R.string.rounded_average_prefix), text));
    }

    private boolean neededToHideLargeText(String text)
    {
        // A null hides the label as GONE and skips the update. The old text stays in place and
        // shows again once a later non-null call restores visibility.
        if (text == null)
        {
            binding.averageBarLargeText.setVisibility(View.GONE);
            return true;
        }
        else
        {
            binding.averageBarLargeText.setVisibility(View.VISIBLE);
            return false;
        }
    }

    private boolean neededToHideSmallText(String text)
    {
        if (text == null)
        {
            binding.averageBarSmallText.setVisibility(View.GONE);
            return true;
        } else
        {
            binding.averageBarSmallText.setVisibility(View.VISIBLE);
            return false;
        }
    }
}
