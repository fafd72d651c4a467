/*
 * Serializable holder of one int flag, allow_visit, so it can be put into a Bundle or Intent
 * extra.
 */
package com.sylavel.ldp.mvp.entry;

import java.io.Serializable;

public class UrlMode implements Serializable {
    public int allow_visit;
}
