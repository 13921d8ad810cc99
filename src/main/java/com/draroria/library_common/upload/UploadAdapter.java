/*
 * Binds UploadBean items to upload tiles in a RecyclerView, with a rounded thumbnail, a progress
 * bar and a status text. A full bind loads the image and applies progress and status. A payload
 * bind refreshes only progress and status, and only for items whose local path matches a payload
 * string, so updates during an upload skip reloading the image. Status 0 hides both progress and
 * text, 1 shows the text, and 2 shows the progress bar.
 */
package com.draroria.library_common.upload;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draroria.library_common.R;
import com.draroria.library_common.bean.UploadBean;
import com.draroria.library_common.utils.ImageDisplayUtils;

import java.util.List;

public class UploadAdapter extends BaseQuickAdapter<UploadBean, BaseViewHolder> {
    public UploadAdapter() {
        super(R.layout.home_view_upload_item);
        // Clicks on the image, the clear button and the status text are reported to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.iv_bg, R.id.iv_clear, R.id.tv_status);
    }


    @Override
    protected void convert(BaseViewHolder helper, UploadBean item) {
        ImageView imageView = helper.getView(R.id.iv_bg);
        // The local file is shown while a local path exists; only an item without one falls back
        // to its remote URL.
        if (TextUtils.isEmpty(item.getLocalUrl())) {
            ImageDisplayUtils.displayImageWithCorner(getContext(), imageView, item.getUrl(), 4);
        } else {
            ImageDisplayUtils.displayImageWithCorner(getContext(), imageView, item.getLocalUrl(), 4);
        }
        ProgressBar progressBar = helper.getView(R.id.pb);
        TextView textView = helper.getView(R.id.tv_status);
        // Progress is set whatever the status, and a status other than 0, 1 or 2 leaves the
        // visibility of a recycled view as it was.
        progressBar.setProgress(item.getProgress());
        //0上传已完成 1上传失败  2正在上传
        switch (item.getStatus()) {
            case 0:
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                break;
            case 2:
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, UploadBean item, List<?> payloads) {
        ProgressBar progressBar = holder.getView(R.id.pb);
        TextView textView = holder.getView(R.id.tv_status);
        for (String payload : (List<String>) payloads) {
            if (payload.equals(item.getLocalUrl())) {
                progressBar.setProgress(item.getProgress());
                //0上传已完成 1上传失败  2正在上传
                switch (item.getStatus()) {
                    case 0:
                        progressBar.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                        break;
                    case 1:
                        progressBar.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        progressBar.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.GONE);
                        break;
                }
            }
        }

    }
}
