package app.main.ui.data;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;

/** Pages a list already fetched (the factory's items), a page size at a time. */
public class NewsDataSource extends d.y.h_2<Integer, Object> {
    static final int PAGE = 15;
    public final List<?> items;

    public NewsDataSource(List<?> items) {
        this.items = items;
    }

    private List<Object> page(int index) {
        return new ArrayList<>(items.subList(Math.min(index * PAGE, items.size()), Math.min((index + 1) * PAGE, items.size())));
    }

    @Override
    public void m(d.y.h_2.e_2<Integer> params, d.y.h_2.c_2<Integer, Object> callback) {
        callback.a(page(0), null, 1);
    }

    @Override
    public void l(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, Object> callback) {
    }

    @Override
    public void k(d.y.h_2.f_2<Integer> params, d.y.h_2.a<Integer, Object> callback) {
        callback.a(page(params.a), params.a + 1);
    }

    public static class Factory extends d.y.e_2.a<Integer, Object> {
        public List items = new ArrayList<>();
        public final MutableLiveData<NewsDataSource> sourceLiveData = new MutableLiveData<>();

        @Override
        public d.y.e_2<Integer, Object> a() {
            NewsDataSource s = new NewsDataSource(items);
            sourceLiveData.setValue(s);
            return s;
        }
    }
}
