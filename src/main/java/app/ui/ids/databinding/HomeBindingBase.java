/*
 * Holds the home page's views under the names the page uses. A subclass finds each view and passes
 * it to the constructor, which stores it as a public final field. Once built, the page reaches the
 * scroll view, the content frame, the five recyclers and the extra-scene title without lookups.
 */
package app.ui.ids.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the home page (cleanup_fragment_home) under the names the page uses, as {@link HomeBinding} hands them on. */
public abstract class HomeBindingBase extends ViewDataBinding {

    public final RecyclerView extraSceneRecycler;
    public final FrameLayout contentLayout;
    public final RecyclerView functionRecycler;
    public final RecyclerView sceneRecycler;
    public final RecyclerView lastSceneRecycler;
    public final RecyclerView headerRecycler;
    public final TextView extraSceneTitle;
    public final NestedScrollView scrollView;

    /**
     * The order of the parameters is the order a subclass must pass the views. Swapping two
     * RecyclerView arguments compiles but puts each list in the wrong recycler.
     */
    protected HomeBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView extraSceneRecycler, FrameLayout contentLayout, RecyclerView functionRecycler,
            RecyclerView sceneRecycler, RecyclerView lastSceneRecycler, RecyclerView headerRecycler,
            TextView extraSceneTitle, NestedScrollView scrollView) {
        // The base binding must be set up first, before the fields, as a Java constructor
        // requires.
        super(bindingComponent, root, localFieldCount);
        this.extraSceneRecycler = extraSceneRecycler;
        this.contentLayout = contentLayout;
        this.functionRecycler = functionRecycler;
        this.sceneRecycler = sceneRecycler;
        this.lastSceneRecycler = lastSceneRecycler;
        this.headerRecycler = headerRecycler;
        this.extraSceneTitle = extraSceneTitle;
        this.scrollView = scrollView;
    }
}
