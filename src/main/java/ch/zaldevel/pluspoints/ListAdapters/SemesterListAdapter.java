/*
 * Lists semesters below the shared count header, showing each semester's name, its number of
 * subjects and an average that the semester repository computes with the round type from settings.
 * Tapping a row opens the semester screen with the semester's name and id as extras. A long press
 * builds a context menu from the shared string array plus an export entry, and every entry reports
 * the bound position and its item id to the registered callback.
 */
package ch.zaldevel.pluspoints.ListAdapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.SemesterActivity;
import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.databinding.SemesterListItemBinding;

import java.util.Locale;

import javax.inject.Inject;

public class SemesterListAdapter extends BaseEntitityListAdapter {

    /**
     * Item id and order of the export entry, which is placed after the array entries whose ids are
     * their indices; the callback recognises export by this value.
     */
    public static final int CONTEXT_MENU_ITEM_ID_EXPORT = 5;

    /**
     * Must be set before a menu entry is clicked, because the click handlers call it directly.
     */
    private ContextMenuCallback contextMenuCallback;
    private final SemesterRepository semesterRepo;

    @Inject
    public SemesterListAdapter(Settings settings, SemesterRepository semesterRepo) {
        super(settings);
        this.semesterRepo = semesterRepo;
    }

    public void setContextMenuCallback(ContextMenuCallback contextMenuCallback) {
        this.contextMenuCallback = contextMenuCallback;
    }

    @Override
    public Semester getItem(int position) {
        // Reads the list directly; position 0 is the placeholder, so only positions of 1 or more
        // cast to Semester.
        return (Semester) super.data.get(position);
    }

    /**
     * Removes an item from the list.
     *
     * @param s the semester to remove
     */
    public void removeItem(Semester s) {
        data.remove(s);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_DECORATION) {
            return super.onCreateViewHolder(parent, viewType);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.semester_list_item, parent, false);

        return new SemesterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The base class binds the header at position 0.
        if (getItemViewType(position) == VIEW_TYPE_DECORATION) {
            super.onBindViewHolder(holder, position);
            return;
        }

        SemesterListAdapter.SemesterViewHolder semesterHolder = (SemesterListAdapter.SemesterViewHolder) holder;

        Semester semester = (Semester) data.get(position);

        if (semester != null) {

            semesterHolder.binding.tvSemesterName.setText(semester.name());
            // Formats the repository's subject count with %d in the default locale.
            semesterHolder.binding.tvSemesterSubjectCount.setText(String.format(Locale.getDefault(), "%d", semesterRepo.numberSubjects(semester)));
            semesterHolder.binding.tvSemesterAvg.setText(semesterRepo.calculateAverage(semester, settings.getRoundType()));

            // Add on click listener for item
            semesterHolder.rootView.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(),
                        SemesterActivity.class);
                intent.putExtra("semester_name", semester.name());
                intent.putExtra("semester_id", semester.id());
                // Starts the activity from the context captured on attach, not from the clicked
                // view's context.
                context.startActivity(intent);
            });

            // add callback and attributes for context menu
            semesterHolder.rootView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {

                menu.setHeaderTitle(semester.name());

                // Entries from the shared array get ids equal to their index, from 0 up to
                // length-1.
                String[] menuItems = context.getResources().getStringArray(R.array.list_context_menu);

                for (int i = 0; i < menuItems.length; i++) {
                    // Passes the bind-time position, which counts the header and so matches
                    // getItem.
                    menu.add(Menu.NONE, i, i, menuItems[i]).
                            setOnMenuItemClickListener(item ->
                                    contextMenuCallback.onContextMenuItemClick(position, item.getItemId()));
                }

                // Extra menu item to export the semester
                menu.add(Menu.NONE, CONTEXT_MENU_ITEM_ID_EXPORT, CONTEXT_MENU_ITEM_ID_EXPORT, R.string.semester_list_context_menu_export).
                        setOnMenuItemClickListener(item ->
                                contextMenuCallback.onContextMenuItemClick(position, item.getItemId()));
            });
        }
    }

    static class SemesterViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        SemesterListItemBinding binding;

        SemesterViewHolder(@NonNull View itemView) {
            super(itemView);

            this.rootView = itemView;
            binding = SemesterListItemBinding.bind(itemView);
        }
    }
}
