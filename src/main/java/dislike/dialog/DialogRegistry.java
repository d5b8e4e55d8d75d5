package dislike.dialog;

import java.util.WeakHashMap;

/**
 * Dialogs are added on show and removed on dismiss; weak keys let collected dialogs drop out.
 */
public class DialogRegistry {

    public WeakHashMap<Object, Object> shownDialogs = new WeakHashMap<>();

    public static DialogRegistry instance;

    public static DialogRegistry getInstance() {
        if (instance == null) {
            synchronized (DialogRegistry.class) {
                if (instance == null) {
                    instance = new DialogRegistry();
                }
            }
        }
        return instance;
    }
}
