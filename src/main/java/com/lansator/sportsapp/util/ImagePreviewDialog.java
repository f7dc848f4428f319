/*
 * Shows one image full-screen in a dialog, with a save button that writes the displayed bitmap
 * into the device's shared image store. The constructor builds the whole view tree once. Callers
 * then set the image through one of the chainable setters and call show2, which fits the image to
 * the screen after showing it. Tapping the image dismisses the dialog, and dismiss drops the
 * dialog reference, so the same instance is not shown again afterwards.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.CustomToast;

public class ImagePreviewDialog {
    private Context          context;
    private DragAndZoonAbleImageView imageView;
    private Dialog           dialog;
    private Button           copyButton;
    private RelativeLayout   layout;
    private Button           saveButton;

    public ImagePreviewDialog(Context context) {
        super();
        this.context = context;
        initViews();
    }

    private void initViews() {
        // A full-screen theme with no title bar, whose window background is then replaced by a
        // color resource from the library so that the layout covers the whole screen.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent2);
        layout = new RelativeLayout(context);

        dialog.setContentView(layout);

        saveButton = new Button(context);
        saveButton.setId(R.id.imageviewwindow_save_btn);
        saveButton.setText("保存");

        copyButton = new Button(context);
        copyButton.setId(R.id.imageviewwindow_copy_btn);
        copyButton.setText("复制");
        // The copy button is added to the layout but stays hidden, so only the save button is
        // visible to the user.
        copyButton.setVisibility(View.GONE);
        imageView = new DragAndZoonAbleImageView(context);

        // The image view is added first and fills the parent, so the buttons added after it are
        // drawn on top of the image.
        layout.addView(imageView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(saveButton, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(copyButton, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Adding a view with a width and height gives it RelativeLayout params, which makes this
        // cast valid. With no horizontal rule set, the save button sits at the bottom-left.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) saveButton.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        saveButton.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) copyButton.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, 1);
        copyButton.setLayoutParams(layoutParams);

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only a BitmapDrawable carries a bitmap that can be saved. Any other drawable
                // type, or no image at all, leaves this null and ends with an error toast.
                BitmapDrawable drawable = null;
                if(imageView.getDrawable() instanceof BitmapDrawable){
                    drawable = (BitmapDrawable) imageView.getDrawable();
                }
                if (drawable == null) {
                    ToastUtil.getInstance(context).show("保存出错, 请重新打开再保存");
                    return;
                }

                // Inserts the bitmap into the shared image store with fixed title and description
                // strings. A null return means the insert failed, and an error toast is shown.
                String savedUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), drawable.getBitmap(), "bolo", "image");
                if (savedUrl == null) {
                    ToastUtil.getInstance(context).show("保存失败");
                    return;
                }
                CustomToast.makeText(context, "已保存").show();

            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public ImagePreviewDialog setImageRes(int id) {
        imageView.setImageResource(id);
        return this;
    }

    public void show2() {

        // Nothing is shown when the context is an Activity that is already finishing.
        if (context != null && context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        }
        // This runs even when the dialog was already dismissed and is null, in which case only the
        // image view is refit.
        imageView.fitImageToScreen();

    }

    public ImagePreviewDialog setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        return this;
    }

    public ImagePreviewDialog setImageUri(Uri uri) {
        imageView.setImageURI(uri);
        return this;
    }

    /**
     * Nulling the dialog makes repeated dismiss calls do nothing. It also means a later show2 on
     * this instance shows nothing, so a fresh ImagePreviewDialog is needed to preview again.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
