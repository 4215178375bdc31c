// Stand-in for the ABZxing camera scanner library (a device): starts the barcode scanner app for a
// result; its answer raises eventName_barcodefound(data, format) or eventName_canceled.
package com.AB.ABZxing;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ABZxing {
    public void ABGetBarcode(final BA ba, String eventName, String options) {
        final String event = eventName.toLowerCase(BA.cul);
        ba.startActivityForResult(new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK)
                    ba.raiseEventFromDifferentThread(ABZxing.this, null, 0, event + "_barcodefound", false,
                            new Object[]{data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT")});
                else
                    ba.raiseEventFromDifferentThread(ABZxing.this, null, 0, event + "_canceled", false, null);
            }
        }, new Intent("com.google.zxing.client.android.SCAN"));
    }
}
