// Stand-in for Qt 5's QtActivity: a plain activity that loads the native side.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;

public class QtActivity extends Activity
{
    static
    {
        System.loadLibrary("mypsychologist");
    }
}
