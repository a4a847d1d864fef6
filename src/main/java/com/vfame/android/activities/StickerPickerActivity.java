/*
 * Shows sticker sections as pager pages, loading the list of sections once from the content
 * service and keeping it in a view model. StickerSectionsCallback receives the reply. Observers of
 * sections and loadState then build the tabs and toggle the empty and loading views. Each page is
 * a StickerPickerFragment that gets only its section id through its arguments.
 */
package com.vfame.android.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.data.models.StickerSection;

import java.util.List;

import app.core.data.state.LoadState;
import app.paging.sources.api.ContentService;
import app.ui.handlers.StickerPickerFragment;
import app.ui.listeners.FinishClickListener;
import app.ui.listeners.StickerLoadingObserver;
import app.ui.listeners.StickerSectionsCallback;
import app.ui.listeners.StickerTabsObserver;
import androidx.lifecycle.MutableLiveData;

/** Sticker sections in tabs and pages; answers RESULT_OK with the tapped "sticker". */
public class StickerPickerActivity extends AppCompatActivity {
    public PickerViewModel viewModel;

    public static class PickerViewModel extends ViewModel {
        public final MutableLiveData<List<StickerSection>> sections = new MutableLiveData<>();
        /**
         * Starts IDLE and is set to LOADING just before the request goes out.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_picker);
        findViewById(R.id.close).setOnClickListener(new FinishClickListener(this));
        viewModel = new ViewModelProvider(this).get(PickerViewModel.class);
        viewModel.sections.observe(this, new StickerTabsObserver(this));
        viewModel.loadState.observe(this, new StickerLoadingObserver(this, findViewById(R.id.empty), findViewById(R.id.loading)));
        // After a configuration change the retained view model already holds sections, so the
        // request is skipped; it is repeated only while no list has been set.
        if (viewModel.sections.getValue() == null) {
            // postValue delivers on a later main-thread pass, not at once.
            viewModel.loadState.postValue(LoadState.LOADING);
            MainApplication.retrofit.create(ContentService.class).getStickerSections().enqueue(new StickerSectionsCallback(this));
        }
    }

    /**
     * Inner rather than static because it reads the activity's viewModel; sections must hold a
     * list before the pager asks for a count or a page.
     */
    public class StickerPagerAdapter extends FragmentStateAdapter {
        public StickerPagerAdapter(StickerPickerActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment page = new StickerPickerFragment();
            Bundle args = new Bundle();
            // A page's position is its index in the sections list; the fragment gets that
            // section's id under "section".
            args.putInt("section", viewModel.sections.getValue().get(position).id);
            page.setArguments(args);
            return page;
        }

        @Override
        public int getItemCount() {
            return viewModel.sections.getValue().size();
        }
    }
}
