package app.ui.swipeback;

import androidx.appcompat.app.AppCompatActivity;

import com.tz.scenes.impl.ui.swipeback.SwipeBackLayout;

/** An activity whose content can be swiped away (the host puts it in {@link #swipeLayout}). */
public abstract class GlideManagerHolder extends AppCompatActivity {

    protected SwipeBackLayout swipeLayout;

    public abstract boolean isSwipeEnabled();

    public abstract void setSwipeEnabled(boolean enabled);

    public abstract void closeActivity();

    public abstract int getLayoutType();

    public abstract void finishWithoutAnimation();

    public abstract void onSwipeBackStart();

    public abstract void onSwipeBackEnd();
}
