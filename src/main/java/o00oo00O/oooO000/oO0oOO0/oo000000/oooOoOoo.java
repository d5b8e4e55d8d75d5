package o00oo00O.oooO000.oO0oOO0.oo000000;

/** Told by {@link androidx.appcompat.widget.refresh.XSwipeRefreshLayout} when its list reaches its end: load the next page. */
public interface oooOoOoo {
    void ooO0o0oO();
}
