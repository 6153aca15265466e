/*
 * Lists subjects below the shared count header, showing each subject's name, weight, number of
 * exams and an average that the subject repository computes with the round type from settings.
 * Tapping a row opens the subject screen with the subject's name and id as extras. A long press
 * builds a context menu from the shared string array, and its entries report the bound position
 * and item id to the registered callback.
 */
package ch.zaldevel.pluspoints.ListAdapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.SubjectActivity;
import ch.zaldevel.pluspoints.databinding.SubjectListItemBinding;

import java.util.Locale;

import javax.inject.Inject;

public class SubjectListAdapter extends BaseEntitityListAdapter {

    private final SubjectRepository subjectRepo;
    /**
     * Must be set before a context-menu entry is clicked, because the handlers call it without a
     * null check.
     */
    private ContextMenuCallback contextMenuCallback;

    @Inject
    public SubjectListAdapter(Settings settings, SubjectRepository subjectRepo) {
        super(settings);
        this.subjectRepo = subjectRepo;
    }

    public void setContextMenuCallback(ContextMenuCallback contextMenuCallback) {
        this.contextMenuCallback = contextMenuCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_DECORATION) {
            return super.onCreateViewHolder(parent, viewType);
        }

        // Inflates with the attached context, so the adapter must be attached before views are
        // created.
        View listItemView = LayoutInflater.
                from(context).
                inflate(R.layout.subject_list_item, parent, false);

        return new SubjectViewHolder(listItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Position 0 is the placeholder, and the base class binds its header.
        if (getItemViewType(position) == VIEW_TYPE_DECORATION) {
            super.onBindViewHolder(holder, position);
            return;
        }

        SubjectViewHolder subjectHolder = (SubjectViewHolder) holder;

        Subject subject = (Subject) data.get(position);

        if (subject != null) {
            subjectHolder.binding.tvSubjectName.setText(subject.name());
            // Queried from the repository on every bind and printed with %d in the default locale.
            Integer examCount = subjectRepo.numberExams(subject);
            subjectHolder.binding.tvExamCount.setText(String.format(Locale.getDefault(), "%d", examCount));
            subjectHolder.binding.tvSubjectAvg.setText(subjectRepo.calculateAverage(subject, settings.getRoundType()));
            subjectHolder.binding.tvSubjectWeight.setText(subject.weight());

            // Add on click listener for item
            subjectHolder.rootView.setOnClickListener(view -> {
                // Uses the attached context rather than the clicked view's context to build and
                // start the intent.
                Intent intent = new Intent(context,
                        SubjectActivity.class);
                intent.putExtra("subject_name", subject.name());
                intent.putExtra("subject_id", subject.id());
                context.startActivity(intent);
            });

            subjectHolder.rootView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {

                menu.setHeaderTitle(subject.name());

                // Each entry's item id and order equal its index in the array.
                String[] menuItems = context.getResources().getStringArray(R.array.list_context_menu);

                for (int i = 0; i < menuItems.length; i++) {
                    // The bind-time position includes the header, so it indexes the same list as
                    // getItem.
                    menu.add(Menu.NONE, i, i, menuItems[i]).
                            setOnMenuItemClickListener(item -> contextMenuCallback.onContextMenuItemClick(position, item.getItemId()));
                }
            });
        }
    }

    @Override
    public Subject getItem(int position) {
        return (Subject) super.getItem(position);
    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {

        SubjectListItemBinding binding;
        private final View rootView;

        SubjectViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            binding = SubjectListItemBinding.bind(itemView);
        }
    }
}
