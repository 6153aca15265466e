/*
 * Base of the list screens that show an average bar: fills the bar from the screen's repository as
 * the calculation settings ask, and turns the bar's sorting button into a popup of the screen's
 * sorting orders.
 */
package ch.zaldevel.pluspoints;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zaldevel.pluspoints.Calculations.RoundType;
import ch.zaldevel.pluspoints.Components.AverageBar;
import ch.zaldevel.pluspoints.Repositories.AggregationCapableRepository;
import ch.zaldevel.pluspoints.Settings.Constants;
import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.Settings.SortingOrder;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public abstract class AverageBarActivity<T> extends DaggerAppCompatActivity {
    @Inject
    Settings settings;

    protected abstract AggregationCapableRepository<T> getRepository();

    abstract AverageBar getAverageBar();

    protected abstract boolean onSortingTypeUpdated(SortingOrder sortingOrder);

    abstract int getPopUpMenuResId();

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!isFinishing()) {
            getAverageBar().setSortingButtonClickListener(this::showSortingPopUp);
        }
    }

    /**
     * Sets up a screen's list: rows below each other with dividers, a context menu on long press,
     * and pulling down runs reload.
     */
    protected void initializeList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter,
                                  SwipeRefreshLayout swipeRefresh, Runnable reload) {
        registerForContextMenu(recyclerView);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, layoutManager.getOrientation()));
        swipeRefresh.setOnRefreshListener(reload::run);
    }

    private void showSortingPopUp(View anchor) {
        PopupMenu popup = new PopupMenu(this, anchor);
        popup.inflate(getPopUpMenuResId());
        popup.setOnMenuItemClickListener(item -> onSortingTypeUpdated(sortingOrderOf(item.getItemId())));
        popup.show();
    }

    private static SortingOrder sortingOrderOf(int itemId) {
        switch (itemId) {
            case R.id.sort_name_ascending:
                return SortingOrder.NAME_ASCENDING;
            case R.id.sort_name_descending:
                return SortingOrder.NAME_DESCENDING;
            case R.id.sort_grade_ascending:
                return SortingOrder.GRADE_ASCENDING;
            case R.id.sort_grade_descending:
                return SortingOrder.GRADE_DESCENDING;
            case R.id.sort_date_ascending:
                return SortingOrder.DATE_ASCENDING;
            case R.id.sort_date_descending:
                return SortingOrder.DATE_DESCENDING;
            default:
                return SortingOrder.ID_ASCENDING;
        }
    }

    /**
     * Shows the plus points or the average of the entity, rounded as set, with the plain average
     * below whenever the large text shows something else.
     */
    protected void updateAverageBar(T entity) {
        AverageBar averageBar = getAverageBar();
        AggregationCapableRepository<T> repository = getRepository();
        String average = repository.calculateAverage(entity, RoundType.NONE);
        String pluspoints = settings.getCalculationType().equals(Constants.CalculationType.PLUSPOINTS)
                ? repository.calculatePluspoints(entity) : null;
        RoundType roundType = settings.getRoundType();

        if (pluspoints != null) {
            averageBar.setLargePlusPoints(pluspoints);
            averageBar.setSmallAverage(average);
        } else if (roundType == RoundType.NONE) {
            averageBar.setLargeAverage(average);
            averageBar.setSmallAverage(null);
        } else {
            averageBar.setLargeRoundedAverage(repository.calculateAverage(entity, roundType));
            averageBar.setSmallAverage(average);
        }
    }
}
