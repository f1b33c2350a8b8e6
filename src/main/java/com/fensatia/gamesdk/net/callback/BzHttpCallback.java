/*
 * The callback type of every SDK server call. HttpUtils.request calls exactly one of its two
 * methods per request.
 */
package com.fensatia.gamesdk.net.callback;

/**
 * Called on the main thread with the answer, or with a message when there is none.
 */
public interface BzHttpCallback<T> {

    void onSuccess(T response);

    void onFailed(String msg);
}
