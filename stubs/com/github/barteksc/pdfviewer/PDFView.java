// Stand-in for android-pdf-viewer's PDFView (not served by any registry): the code only binds it, so it is a plain View.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
