/*
 * Shows news articles filtered by section check boxes and opens an article's link when tapped.
 * NewsViewModel loads the section list once when it is created, and loads the articles each time
 * selectedSectionIds changes. Both loads go through ServerLoad; for articles it writes progress
 * into loadState and the result into news. onViewCreated binds a horizontal section list and the
 * article list to the view model's LiveData, and a swipe reloads the articles with the current
 * selection. The check boxes read selectedSectionIds when bound and report changes to
 * NewsSectionCheckListener.
 */
package com.vfame.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vfame.android.MainApplication;
import com.vfame.android.R;
import com.vfame.android.activities.MainActivity;
import com.vfame.android.data.models.Article;
import com.vfame.android.data.models.ArticleSection;

import java.util.ArrayList;
import java.util.List;

import app.core.data.state.LoadState;
import app.main.ui.data.NewsDataSource;
import app.main.ui.paging.DiffCallback;
import app.paging.sources.ServerLoad;
import app.paging.sources.api.ContentService;
import app.ui.handlers.ArticleClickListener;
import app.ui.handlers.ArticleClickListener2;
import app.ui.handlers.ArticleClickListener3;
import app.ui.handlers.ArticleIdMapper;
import app.ui.handlers.ArticleSectionIdMapper;
import app.ui.handlers.ChangeObserver;
import app.ui.handlers.NewsBackClickListener;
import app.ui.handlers.NewsListObserver;
import app.ui.handlers.NewsObserver;
import app.ui.handlers.NewsSectionCheckListener;
import app.ui.handlers.NewsStateObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedListAdapter;

/** The news: a check box per section (none ticked = all sections) over the articles; an article opens its link. */
public class NewsFragment extends Fragment {
    public NewsViewModel viewModel;

    public static class NewsViewModel extends ViewModel {
        /**
         * Starts as an empty list, and the first articles request is sent with it; boxes are
         * ticked by checking whether this list contains their section id.
         */
        public final MutableLiveData<List<Integer>> selectedSectionIds = new MutableLiveData<>(new ArrayList<>());
        public final MutableLiveData<List<Article>> news = new MutableLiveData<>();
        /**
         * Starts as LOADING, so observers see the loading state before the first answer.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.LOADING);
        /**
         * Two separate factories: one pages the articles, the other the sections.
         */
        public final NewsDataSource.Factory sourceFactory = new NewsDataSource.Factory(), sectionFactory = new NewsDataSource.Factory();
        public final LiveData<?> articles = new LivePagedListBuilder<>(sourceFactory, DiscoverFragment.CONFIG).build();
        public final LiveData<?> sections = new LivePagedListBuilder<>(sectionFactory, DiscoverFragment.CONFIG).build();
        final ContentService service = MainApplication.services.create(ContentService.class);

        /**
         * observeForever delivers the current value at once, so the first article load starts
         * while the view model is being built, with the empty selection.
         */
        public NewsViewModel() {
            // The sections' load state goes to a throwaway LiveData, so only article loads drive
            // loadState. When the list arrives it is stored on the factory and the current source
            // is invalidated, so a new source serves it.
            ServerLoad.run(service.getArticleSections(), new MutableLiveData<>(), list -> {
                sectionFactory.items = list;
                sectionFactory.sourceLiveData.getValue().invalidate();
            });
            // Each change of the ticked sections loads the articles again.
            selectedSectionIds.observeForever(ids -> load());
        }

        void load() {
            // Each call sends the current selection; for example, with sections 3 and 5 ticked the
            // request carries [3, 5].
            ServerLoad.run(service.getArticles(selectedSectionIds.getValue()), loadState, news::setValue);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the sections and articles survive a configuration change
        // without a new request.
        viewModel = new ViewModelProvider(this).get(NewsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.back).setOnClickListener(new NewsBackClickListener(this));
        RecyclerView sectionList = view.findViewById(R.id.sections);
        // Sections scroll sideways, one check box each.
        sectionList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        NewsSectionOwner sections = new NewsSectionOwner();
        sectionList.setAdapter(sections);
        viewModel.sections.observe(getViewLifecycleOwner(), new ChangeObserver(sections));
        NewsArticleOwner articles = new NewsArticleOwner();
        ((RecyclerView) view.findViewById(R.id.articles)).setAdapter(articles);
        viewModel.news.observe(getViewLifecycleOwner(), new NewsListObserver(this));
        viewModel.articles.observe(getViewLifecycleOwner(), new NewsObserver(articles));
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        // A pull reloads the articles with the current selection; the sections are not fetched
        // again.
        swipe.setOnRefreshListener(viewModel::load);
        // NewsStateObserver also gets the swipe view, beside the empty and loading views.
        viewModel.loadState.observe(getViewLifecycleOwner(),
                new NewsStateObserver(this, swipe, view.findViewById(R.id.empty), view.findViewById(R.id.loading)));
    }

    public static void openArticle(NewsFragment fragment, Article article) {
        ((MainActivity) fragment.requireActivity()).openLink(article.url, null, false);
    }

    public class NewsArticleOwner extends PagedListAdapter<Article, RecyclerView.ViewHolder> {
        /**
         * Both fields are the enclosing fragment, kept under two names for the handler classes.
         */
        public final NewsFragment fragment = NewsFragment.this, newsFragment = NewsFragment.this;

        NewsArticleOwner() {
            super(new DiffCallback<>(ArticleIdMapper.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Article article = getItem(position);
            TextView title = holder.itemView.findViewById(R.id.title);
            title.setText(article.title);
            ((TextView) holder.itemView.findViewById(R.id.description)).setText(article.snippet);
            // The row, its description and its title each get their own listener with the same
            // article.
            holder.itemView.setOnClickListener(new ArticleClickListener(this, article));
            holder.itemView.findViewById(R.id.description).setOnClickListener(new ArticleClickListener2(this, article));
            title.setOnClickListener(new ArticleClickListener3(this, article));
        }
    }

    public class NewsSectionOwner extends PagedListAdapter<ArticleSection, RecyclerView.ViewHolder> {
        public final NewsFragment newsFragment = NewsFragment.this;

        NewsSectionOwner() {
            super(new DiffCallback<>(ArticleSectionIdMapper.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a bare CheckBox made in code, with no layout file.
            return new RecyclerView.ViewHolder(new CheckBox(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ArticleSection section = getItem(position);
            CheckBox box = (CheckBox) holder.itemView;
            box.setText(section.name);
            // The tick mirrors whether the section's id is in the selection; with the starting
            // empty selection, every box is unticked.
            box.setChecked(viewModel.selectedSectionIds.getValue().contains(section.id));
            box.setOnCheckedChangeListener(new NewsSectionCheckListener(this, section));
        }
    }
}
