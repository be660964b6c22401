/*
 * Shows a grid of selected image paths followed by an add tile, capped at maxCount images with
 * columns tiles per row. mImgPaths is the single list behind the grid: an empty string in it marks
 * the add tile. GridViewAdapter holds the same list, so each change is followed by
 * notifyDataSetChanged. Tile clicks go through per-view listeners that read the position stored as
 * the view's tag and call an OnAddDisplayListener, which is a no-op until addData supplies one.
 * getFiles and getmImgPaths hand the chosen paths back out without the empty marker.
 */
package com.seltefen.homefast.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.seltefen.homefast.R;
import com.seltefen.homefast.utils.ImageLoaderOptions;
import com.seltefen.homefast.utils.UploadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddDisplayImgWidget extends LinearLayout implements AdapterView.OnItemClickListener {

    private static final String TAG = "AddDisplayImgWidget";
    private RGridView gridViewDisplay; //展示图片的gridView
    /**
     * Shared by reference with the adapter; the empty-string entry is the add tile, and addAll
     * keeps it last.
     */
    private ArrayList<String> mImgPaths = new ArrayList<>(); //mImgPaths存放的是图片的路径
    private BaseAdapter adapter;

    /**
     * Counts real images only, so with the add tile the list can hold maxCount + 1 entries.
     */
    private int maxCount = 9; //最多展示的图片数量
    private int columns = 3; //每行展示的数量
    private OnAddDisplayListener onAddDisplayListener;

    public AddDisplayImgWidget(Context context) {
        super(context);
        init();
    }

    public AddDisplayImgWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AddDisplayImgWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AddDisplayImgWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void assignViews() {
        gridViewDisplay = findViewById(R.id.gridViewDisplay);
        gridViewDisplay.setNumColumns(columns);
        gridViewDisplay.setOnItemClickListener(this);
    }

    private void init() {
        // The layout is inflated into this LinearLayout itself, so assignViews can find
        // gridViewDisplay as a child.
        LayoutInflater.from(getContext()).inflate(R.layout.add_display_img_widget, this);
        assignViews();
        initData();

        // Created after initData, so the adapter starts with a single add tile.
        adapter = new GridViewAdapter(mImgPaths, getContext());
        gridViewDisplay.setAdapter(adapter);
    }

    //addData方法是为了加载外部获取的图片地址
    public void addData(ArrayList<String> imagePaths, AddDisplayImgWidget.OnAddDisplayListener onAddDisplayListener) {
        // The listener is stored after the data is added; until then, clicks go to the default
        // no-op listener.
        addAll(imagePaths);
        adapter.notifyDataSetChanged();
        this.onAddDisplayListener = onAddDisplayListener;
    }

    /**
     * 初始化数据，将第一张图片设为空，代表显示的时加号
     */
    public void initData() {
        mImgPaths.clear();
        mImgPaths.add("");
    }

    /**
     * 将图片数据添加到list内
     */
    private void addAll(List<String> dataList) {
        // A null list leaves mImgPaths unchanged, add tile included.
        if (dataList != null) {
            // remove(Object) drops only the first empty string, the add tile, so the new paths can
            // be appended before the tile is re-added at the end.
            mImgPaths.remove(""); //移除那张加号
            mImgPaths.addAll(dataList); //将新的数据全部添加

            int dataSize = getCurrentDataSize();
            // Example: starting from only the add tile and adding 12 paths gives 12 entries,
            // subList(9, 12) removes the last three, and re-adding the tile makes 10 entries; with
            // exactly 9, nothing is cut.
            if (dataSize >= maxCount) { //如果超过最大可显示数据，移除一部分
                if (dataSize != maxCount) //1.如果正好等于不用移除
                    mImgPaths.subList(maxCount, dataSize).clear(); //2.超过的话全部移除只保留需要的
            }
            mImgPaths.add("");
        }
    }

    /**
     * Counts every entry, including the add tile when it is present.
     */
    public int getCurrentDataSize() {
        return mImgPaths != null ? mImgPaths.size() : 0;
    }

    /**
     * Tile clicks are handled by the listeners set on each tile's views in getView, not by this
     * grid callback.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public OnAddDisplayListener getOnAddDisplayListener() {
        // Created lazily so the click handlers can call the listener without a null check.
        if (onAddDisplayListener == null) {
            onAddDisplayListener = new OnAddDisplayListener() {
                @Override
                public void onDismiss(int position) {
                }

                @Override
                public void onItemClick(ArrayList<String> dataList, int position) {
                }

                @Override
                public void onAddClick() {
                }
            };
        }
        return onAddDisplayListener;
    }

    /**
     * 适配展示图片的gridView
     */
    private class GridViewAdapter extends BaseAdapter {

        private List<String> imgList;
        private Context context;

        public GridViewAdapter(List<String> imgList, Context context) {
            this.imgList = imgList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imgList != null ? imgList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return imgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridImgItemHolder viewHolder;
            // Recycled views carry their holder in the tag, so inflation and findViewById run only
            // for new views.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.grid_img_item,null);
                viewHolder = new GridImgItemHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (GridImgItemHolder) convertView.getTag();
            }

            if ("".equals(getItem(position))) { //加号
                viewHolder.ivDelete.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage("drawable://" + R.drawable.icon_add_img, viewHolder.ivItem, ImageLoaderOptions.getPhotoOptions());
            } else {
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("file:///" + getItem(position), viewHolder.ivItem, ImageLoaderOptions.getPhotoOptions());
            }

            // Tags are rewritten on every bind because a recycled view may now show a different
            // position.
            viewHolder.ivItem.setTag(position); //便于点击item的时候获取
            viewHolder.ivDelete.setTag(position); //便于删除图片的时候获取

            viewHolder.ivItem.setOnClickListener(onImgClickListener);
            viewHolder.ivDelete.setOnClickListener(onDismissClickListener);

            return convertView;
        }

        public class GridImgItemHolder {
            private ImageView ivItem;
            private ImageView ivDelete;

            public GridImgItemHolder(View view) {
                ivItem = view.findViewById(R.id.ivItem);
                ivDelete = view.findViewById(R.id.ivDelete);
            }

            public ImageView getIvItem() {
                return ivItem;
            }

            public ImageView getIvDelete() {
                return ivDelete;
            }
        }
    }

    //删除布局中视图控件点击事件
    private OnClickListener onDismissClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast makes this call remove(int) by index; the uncast Object tag would select
            // remove(Object) and search for an equal element instead. The add tile never shows its
            // delete icon, so the index always names an image.
            mImgPaths.remove((int) v.getTag());
            adapter.notifyDataSetChanged();
            // The listener receives the index the image had before it was removed.
            getOnAddDisplayListener().onDismiss((int) v.getTag());
        }
    };

    //点击展示图片的点击事件
    private OnClickListener onImgClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            // An empty string marks the add tile, so this triggers the add action; any other entry
            // reports its index along with the live path list.
            if ("".equals(mImgPaths.get(position))) { //tag为最后一个图片，是加号
                getOnAddDisplayListener().onAddClick();
            } else {
                getOnAddDisplayListener().onItemClick(mImgPaths, position);
            }
        }
    };

    /**
     * 获取最终的图片文件，为了上传
     */
    public List<File> getFiles() {
        List<File> fileList = new ArrayList<>();
        // The empty add-tile entry is skipped, so only image paths become files.
        for (String imagePath: mImgPaths){
            //满足路径不为null
            if (!TextUtils.isEmpty(imagePath)){
                // Each path is passed to UploadUtils.revitionPostImageSize before its File is
                // created.
                UploadUtils.revitionPostImageSize(getContext(), imagePath);
                fileList.add(new File(imagePath));
            }
        }
        return fileList;
    }

    public ArrayList<String> getmImgPaths(){
        // Removes the add tile from the list the adapter also shows and returns that same list, so
        // callers see the live paths. The tile comes back only when addAll or initData adds it
        // again.
        mImgPaths.remove("");
        return mImgPaths;
    }

    public interface OnAddDisplayListener{
        void onDismiss(int position); //展示图片的dismiss点击事件的方法接口
        void onItemClick(ArrayList<String> dataList, int position); //展示图片的点击事件的方法接口
        void onAddClick(); //展示图片的加号点击事件的方法接口
    }
}
