/*
 * Base RecyclerView adapter that keeps a list of entities starting with a decoration placeholder,
 * which renders as a header showing how many real entries follow. getItemViewType separates the
 * placeholder from data rows. Subclasses reuse header creation and binding for the decoration type
 * and handle data rows themselves. setItems and removeItem change the list and trigger a full
 * refresh, and the context used for binding is taken from the RecyclerView when the adapter is
 * attached.
 */
package ch.zaldevel.pluspoints.ListAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.databinding.HeaderListItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BaseEntitityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; subclasses compare against them to choose
     * between the header and their own row layout.
     */
    protected static final int VIEW_TYPE_DECORATION = 0;
    protected static final int VIEW_TYPE_DATA = 1;

    // Data
    protected final List<ListEntity> data = new ArrayList<>();

    protected Context context;
    protected Settings settings;

    @Inject
    public BaseEntitityListAdapter(Settings settings) {
        this.settings = settings;
        // Seeds the placeholder so that even an empty adapter shows a header at position 0.
        data.add(new DecorationListEntity() {
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Binding code reads this context, so it stays null until the adapter is attached.
        this.context = recyclerView.getContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_list_item, parent, false);

        return new ListHeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ListHeaderViewHolder headerViewHolder = ((ListHeaderViewHolder) holder);

        // Leaves out the placeholder: a header plus 3 entries gives 3.
        int itemCount = getItemCount()-1;

        // Uses the singular text only for exactly one entry; 0 entries and 2 or more use the
        // plural resource.
        String itemResource = itemCount == 1 ?
                context.getString(R.string.common_element) : context.getString(R.string.common_elements);

        headerViewHolder.binding.headerTitle.setText(String.format(Locale.getDefault(), "%d %s", itemCount, itemResource));
    }

    @Override
    public int getItemViewType(int position) {

        if (data.get(position) instanceof DecorationListEntity) {
            return VIEW_TYPE_DECORATION;
        }

        return VIEW_TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Resets the current data and inserts a dummy item and then appends all provided new items to
     * the data stack.
     *
     * @param elements Data to set
     */
    public void setItems(List<? extends ListEntity> elements) {
        data.clear();
        // Rebuilds the placeholder first so that data rows start at position 1.
        data.add(new DecorationListEntity() {
        });
        data.addAll(elements);
        notifyDataSetChanged();
    }


    protected static class ListHeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderListItemBinding binding;
        View rootView;

        public ListHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            this.rootView = itemView;
            binding = HeaderListItemBinding.bind(itemView);
        }
    }

    /**
     * Removes an item from the list.
     *
     * @param e list entity to remove
     */
    public void removeItem(ListEntity e) {
        data.remove(e);
        notifyDataSetChanged();
    }

    public ListEntity getItem(int position) {
        return data.get(position);
    }
}
