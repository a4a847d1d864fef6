/*
 * Shows the search box and embeds the hashtag and user result fragments into two containers of
 * this view. The query lives in the activity-scoped MainViewModel's searchQuery, so it is shared
 * with the activity. Every text change goes to SearchQueryListener. The two child fragments are
 * added each time the view is created and removed when it is destroyed.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;

import app.ui.handlers.HashtagsFragment;
import app.ui.handlers.SearchQueryListener;
import app.ui.handlers.SearchUsersFragment;
import com.jakewharton.rxbinding4.widget.RxTextView;

/** The search box over the hashtags and the users matching it (the activity's search query). */
public class SearchFragment extends Fragment {
    public MainActivity.MainViewModel viewModel;
    private Fragment hashtags, users;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoped to the activity, so this is the same MainViewModel instance the activity holds.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
        EditText query = view.findViewById(R.id.query);
        // Set before subscribing, so a recreated view starts out showing the stored query.
        query.setText(viewModel.searchQuery.getValue());
        RxTextView.afterTextChangeEvents(query).subscribe(new SearchQueryListener(this));
        // Each instance is kept in a field so onDestroyView removes exactly the fragments added
        // here.
        requireActivity().addFragment((ViewGroup) view.findViewById(R.id.hashtags), hashtags = new HashtagsFragment());
        requireActivity().addFragment((ViewGroup) view.findViewById(R.id.results), users = new SearchUsersFragment());
    }

    @Override
    public void onDestroyView() {
        // Removed with the view; the next view creation adds new ones.
        requireActivity().removeFragment(hashtags);
        requireActivity().removeFragment(users);
    }
}
