/*
 * Declares a plugin whose single call takes a PayParams object.
 */
package com.u2020.usdk.plugin.interfaces;

import com.u2020.usdk.model.PayParams;

public interface Pay extends Plugin {

    void pay(PayParams payParams);

}
