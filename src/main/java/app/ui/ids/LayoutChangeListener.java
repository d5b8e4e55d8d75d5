package app.ui.ids;

import cn.mandroidtwo.igctsfun.R;

/** View ids of the home page's layouts under the names their bindings use; they point at R. */
public final class LayoutChangeListener {

    public static final int item_iv = R.id.item_iv;
    public static final int item_name_tv = R.id.item_name_tv;
    public static final int item_desc_tv = R.id.item_desc_tv;
    public static final int header_recycler = R.id.header_recycler;
    public static final int home_recycler = R.id.home_recycler;
    public static final int home_recycler_plus = R.id.home_recycler_plus;
    public static final int recommend = R.id.recommend;
    public static final int chara_recycler = R.id.chara_recycler;
    public static final int jump_recycler = R.id.jump_recycler;
    public static final int content_layout = R.id.content_layout;

    private LayoutChangeListener() {
    }
}
