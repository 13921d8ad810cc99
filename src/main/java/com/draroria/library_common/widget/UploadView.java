/*
 * Shows a horizontal list of media attachments behind an add button, and starts uploading each
 * attachment on a three-thread pool as soon as it is added. Each item is added to the adapter
 * together with an UpLoadTask in mTasks at the same index. notifyDataSetChanged wires each task's
 * progress back to that index so the row redraws. The header click asks the CallBackListener for
 * up to maxPic minus the current count, and picked media come back through setData. Status and ids
 * are read through isUploadSuccess, getResultIds and getResultId.
 */
package com.draroria.library_common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draroria.library_common.R;
import com.draroria.library_common.bean.UploadBean;
import com.draroria.library_common.constant.Constants;
import com.draroria.library_common.upload.UpLoadTask;
import com.draroria.library_common.upload.UploadAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadView extends LinearLayout {
    /**
     * Item limit. The add header is removed when this count is reached and comes back below it.
     */
    public static final int maxPic = 10;
    private Context mContext;
    private RecyclerView mRcv;
    private UploadAdapter mAdapter;
    private View mHeaderView;
    public CallBackListener callBackListener;
    /**
     * Kept in the same order as the adapter's data, because positions are shared between the two
     * lists.
     */
    private List<UpLoadTask> mTasks = new ArrayList<>();
    private Handler handler;
    /**
     * Holds three threads, so at most three uploads run at once and the rest wait in the pool's
     * queue.
     */
    private ExecutorService executorService;

    public UploadView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the view is built once.
        this(context, null);
    }

    public UploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public UploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // The main-looper Handler is passed to every UpLoadTask created in addTask.
        handler = new Handler(Looper.getMainLooper());
        // 创建一个固定大小的线程池
        executorService = Executors.newFixedThreadPool(3);
    }

    public void initView() {
        mContext = getContext();
        LayoutInflater.from(getContext()).inflate(R.layout.home_view_upload, this);
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_header, mRcv, false);
        mRcv = findViewById(R.id.rcv);
        mAdapter = new UploadAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRcv.setLayoutManager(manager);
        mRcv.setAdapter(mAdapter);
        // The add button sits as a horizontal header at index 0, so an adapter position is the
        // data index plus the header count.
        mAdapter.setHeaderView(mHeaderView, 0, LinearLayout.HORIZONTAL);
        mAdapter.setDiffCallback(new DiffUtil.ItemCallback<UploadBean>() {
            // Items match by local URL, but their contents never compare equal and no payload is
            // given, so a matched item is always rebound in full.
            @Override
            public boolean areItemsTheSame(@NonNull UploadBean oldItem, @NonNull UploadBean newItem) {
                return oldItem.getLocalUrl().equals(newItem.getLocalUrl());
            }

            @Override
            public boolean areContentsTheSame(@NonNull UploadBean oldItem, @NonNull UploadBean newItem) {
                return false;
            }

            @Override
            public Object getChangePayload(@NonNull UploadBean oldItem, @NonNull UploadBean newItem) {
                return null;
            }
        });
        mHeaderView.setOnClickListener(v -> {
            if (getCallBackListener() != null) {
                // With 3 items this asks for 7 more.
                getCallBackListener().openPhoto(maxPic - mAdapter.getData().size());
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UploadBean item = (UploadBean) adapter.getData().get(position);
            if (view.getId() == R.id.iv_clear) {
                // The task is removed first, matched by object identity with the item, and then
                // the item itself, so both lists stay aligned.
                removeTask(mAdapter.getData().get(position));
                mAdapter.getData().remove(position);
                if (mAdapter.getData().size() < maxPic && !mAdapter.hasHeaderLayout()) {
                    //小于10张仍然显示添加图片按钮
                    mAdapter.setHeaderView(mHeaderView, 0, LinearLayout.HORIZONTAL);
                }
                mAdapter.notifyDataSetChanged();
            }
            if (view.getId() == R.id.tv_status) {
                reUploadTask(position);
            }
            if (view.getId() == R.id.iv_bg) {
                if (isVideo(item)) {
                    PictureSelector.create((Activity) mContext).externalPictureVideo(item.getLocalUrl());
                } else {
                    PictureSelector.create((Activity) mContext).externalPicturePreview(position, getMediaList(mAdapter.getData()), 1);
                }
            }
        });
    }


    public void setData(List<LocalMedia> mediaList) {
        for (int i = 0; i < mediaList.size(); i++) {
            // Below Android Q the media path is used. From Q on, the real file path is used.
            final String cutPath = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ?
                    mediaList.get(i).getPath() : mediaList.get(i).getRealPath();
            UploadBean uploadBean = new UploadBean();
            uploadBean.setContentType(mediaList.get(i).getMimeType());
            uploadBean.setLocalUrl(cutPath);
            // New items start with status 2, and their upload begins at once in addTask.
            uploadBean.setStatus(2);
            addTask(uploadBean);
            mAdapter.addData(uploadBean);
        }
        // Once 10 items are held, e.g. 7 already present plus 3 picked, the add header is removed.
        if (mAdapter.getData().size() >= maxPic && mAdapter.hasHeaderLayout()) {
            mAdapter.removeAllHeaderView();
        }
        notifyDataSetChanged();
    }

    public void setNetData(List<UploadBean> mediaList) {
        for (int i = 0; i < mediaList.size(); i++) {
            UploadBean uploadBean = mediaList.get(i);
            // Drops the last character of the host URL before appending the bean's url, so a host
            // ending in a slash and a url starting with one are joined by a single slash.
            uploadBean.setLocalUrl(Constants.getHostUrl().substring(0, Constants.getHostUrl().length() - 1) + uploadBean.getUrl());
            addTask(uploadBean);
            mAdapter.addData(uploadBean);
        }
        notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Rebinds every listener by its current index. This is needed after any add or remove,
        // because later indices shift.
        for (int i = 0; i < mTasks.size(); i++) {
            UpLoadTask task = mTasks.get(i);
            int pos = i;
            task.setProgressListener(uploadBean -> {
                if (!mAdapter.getData().isEmpty()) {
                    mAdapter.getData().set(pos, task.getUploadBean());
                    // With one header, task 2 redraws adapter position 3, and the local URL is
                    // passed as the change payload.
                    mAdapter.notifyItemChanged(pos + mAdapter.getHeaderLayoutCount(), uploadBean.getLocalUrl());
                }
            });
        }

    }

    public void addTask(UploadBean uploadBean) {
        UpLoadTask upLoadTask = new UpLoadTask(uploadBean, handler);
        mTasks.add(upLoadTask);
        executorService.execute(upLoadTask);
    }

    public void reUploadTask(int pos) {
        UpLoadTask task = mTasks.get(pos);
        // Only a task with status 1 is resubmitted, but listeners are rebound in every case.
        if (task.getUploadBean().getStatus() == 1) {
            executorService.execute(task);
        }
        notifyDataSetChanged();
    }

    public void removeTask(UploadBean bean) {
        List<UpLoadTask> newTasks = new ArrayList<>();
        for (UpLoadTask task : mTasks) {
            // Only the item's own task is stopped, so a duplicate path keeps its task.
            if (task.getUploadBean() == bean) {
                task.exit();
            } else {
                newTasks.add(task);
            }
        }
        // Refilling the list keeps mTasks the same object while dropping the exited task.
        mTasks.clear();
        mTasks.addAll(newTasks);
        notifyDataSetChanged();
    }

    public void removeAllTask() {
        for (UpLoadTask task : mTasks) {
            task.exit();
        }
        mTasks.clear();
    }

    public CallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public boolean isUploadSuccess() {
        // Returns true only if every item has status 0. An empty list counts as success.
        boolean success = true;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).getStatus() != 0) success = false;
        }
        return success;
    }

    public List<String> getResultIds() {
        List<String> ids = new ArrayList<>();
        if (!mAdapter.getData().isEmpty()) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ids.add(mAdapter.getData().get(i).getId() + "");
            }
        }
        return ids;
    }

    /**
     * 逗号隔开的字符串
     */
    public String getResultId() {
        StringBuffer buffer = new StringBuffer();
        if (!mAdapter.getData().isEmpty()) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                buffer.append(mAdapter.getData().get(i).getId() + "");
                buffer.append(",");
            }
            // For ids 5 and 7 this yields "5,7": the trailing comma is removed, and an empty list
            // gives an empty string.
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }


    public interface CallBackListener {
        void openPhoto(int size);
    }

    private boolean isVideo(UploadBean bean) {
        // Any content type without "image", such as a video type, counts as video.
        return !bean.getContentType().contains("image");
    }

    /**
     * Builds preview entries that carry only each item's local URL as their path.
     */
    private List<LocalMedia> getMediaList(List<UploadBean> list) {
        List<LocalMedia> localMedia = new ArrayList<>();
        for (UploadBean bean : list) {
            LocalMedia media = new LocalMedia();
            media.setPath(bean.getLocalUrl());
            localMedia.add(media);
        }
        return localMedia;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Tasks are stopped and the thread pool shut down when the view leaves the window.
        removeAllTask();
        executorService.shutdown();
    }

    public int getNums() {
        // Counts the items in the adapter's data, without the header.
        return mAdapter.getData().size();
    }
}
