/*
 * Lists exams below the shared count header, showing each exam's name, weight, date and the grade
 * looked up from the exam repository. Tapping a row opens the sub-exam screen when the exam has
 * sub-exams, and otherwise opens the exam editor for a result. A long press builds a context menu
 * from a string array and forwards the bound position and the chosen item id to the registered
 * callback.
 */
package ch.zaldevel.pluspoints.ListAdapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.NewExamActivity;
import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.SubexamsActivity;
import ch.zaldevel.pluspoints.databinding.ExamListItemBinding;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class ExamListAdapter extends BaseEntitityListAdapter {

    /**
     * Request code passed to startActivityForResult when an exam is edited.
     */
    private static final int EDIT_EXAM_RETURN_VALUE = 3;

    private final ExamRepository examRepo;
    /**
     * Built once per adapter; formats dates with the short style of the default locale.
     */
    private final DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
    private ContextMenuCallback contextMenuCallback;

    @Inject
    public ExamListAdapter(Settings settings, ExamRepository examRepo) {
        super(settings);
        this.examRepo = examRepo;
    }

    /**
     * Must be set before any context-menu entry is clicked, because the click handlers call it
     * without a null check.
     */
    public void setContextMenuCallback(ContextMenuCallback contextMenuCallback) {
        this.contextMenuCallback = contextMenuCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_DECORATION) {
            return super.onCreateViewHolder(parent, viewType);
        }

        // Inflates through the attached context rather than the parent's.
        View listItemView = LayoutInflater.
                from(context).
                inflate(R.layout.exam_list_item, parent, false);

        return new ExamViewHolder(listItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Position 0 holds the placeholder, so header binding is passed to the base class.
        if (getItemViewType(position) == VIEW_TYPE_DECORATION) {
            super.onBindViewHolder(holder, position);
            return;
        }

        ExamViewHolder examListHolder = (ExamViewHolder) holder;

        Exam exam = (Exam) data.get(position);

        if (exam != null) {

            examListHolder.binding.tvExamName.setText(exam.name());
            examListHolder.binding.tvExamWeight.setText(exam.weight());
            examListHolder.binding.tvExamDate.setText(dateFormatter.format(exam.date()));
            examListHolder.binding.tvExamGrade.setText(examRepo.getGrade(exam));

            // The listener captures this exam and position; a later notifyDataSetChanged rebinds
            // the row and replaces it.
            examListHolder.rootView.setOnClickListener(view -> {

                if (exam.has_subexams()) {
                    Log.i("starting subexam activity...");
                    Intent intent = new Intent(view.getContext(),
                            SubexamsActivity.class);
                    intent.putExtra("parent_exam_id", exam.id());

                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getContext(),
                            NewExamActivity.class);
                    intent.putExtra("exam_id", exam.id());

                    ((Activity) context).startActivityForResult(intent, EDIT_EXAM_RETURN_VALUE);
                }
            });

            examListHolder.rootView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {

                menu.setHeaderTitle(exam.name());

                // Each array entry becomes a menu item whose id equals its index, so the ids run
                // from 0 to length-1.
                String[] menuItems = context.getResources().getStringArray(R.array.list_context_menu);

                for (int i = 0; i < menuItems.length; i++) {
                    // The callback gets the adapter position, which counts the header, so it
                    // matches getItem.
                    menu.add(Menu.NONE, i, i, menuItems[i]).
                            setOnMenuItemClickListener(item -> contextMenuCallback.onContextMenuItemClick(position, item.getItemId()));
                }
            });
        }
    }

    @Override
    public Exam getItem(int position) {
        return (Exam) super.getItem(position);
    }

    static class ExamViewHolder extends RecyclerView.ViewHolder {

        ExamListItemBinding binding;
        View rootView;

        ExamViewHolder(@NonNull View itemView) {
            super(itemView);

            this.rootView = itemView;
            binding = ExamListItemBinding.bind(itemView);
        }
    }
}
