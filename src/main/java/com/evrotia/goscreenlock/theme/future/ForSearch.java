/*
 * An empty Activity subclass that adds nothing to Activity.
 */
package com.evrotia.goscreenlock.theme.future;

import android.app.Activity;

public class ForSearch extends Activity {
}
