/*
 * The field watcher of AccountActivity (its TextChangeWatcher), as AccountNumberKeyListener
 * names it.
 */
package com.bm.huaanfund.activity;

import android.text.TextWatcher;

abstract class AccountFieldWatcher implements TextWatcher {
}
