package o00oo00O.oooO000.oO0oOO0.oo000000.ooOoo0;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/** The rows of a paged list: a first page replaces them, a next page is added after them. */
public class oooO000 extends MultiTypeAdapter {

    public List<Object> items = new ArrayList<>();

    @Override
    public List<Object> getItems() {
        return items;
    }

    @Override
    public void setItems(List<?> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addItems(List<?> more) {
        int start = items.size();
        items.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }
}
