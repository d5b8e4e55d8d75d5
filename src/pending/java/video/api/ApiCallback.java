/*
 * Handles a registration reply by casting the result to RegisterResponse and clearing
 * RequestFlags.inProgress in both outcomes. Only onSuccess passes the response on to the
 * CountdownDialog singleton.
 */
package video.api;

import sdk.news.feed.core.video.config.CountdownDialog;
import sdk.news.feed.core.video.model.RegisterResponse;

public final class ApiCallback
implements Callback2 {
    @Override
    public void onSuccess(Object result) {
        RegisterResponse response = (RegisterResponse) result;
        RequestFlags.inProgress.set(false);
        CountdownDialog.getInstance().handleResponse(response);
    }

    @Override
    public void onFailure(int code, String message, Object result) {
        RegisterResponse response = (RegisterResponse) result;
        RequestFlags.inProgress.set(false);
    }
}
