/*
 * Builds the list once in onCreate from a sorted recursive scan and returns the checked paths in
 * list order; pressing the button with nothing checked still returns RESULT_OK with an empty list.
 */
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for ImageSelector's ImageSelectorActivity: lists the jpg/jpeg/png files on external
 * storage (a few folders deep) and returns the chosen paths as RESULT_OK with the extra
 * "outputList" (ArrayList<String>) to request code 66. With one to pick, a tap returns it.
 */
public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;
    /**
     * findImages(root, 3) adds the root's files and enters folders down to three levels below it;
     * at depth 0 files are still added, but folders are skipped.
     */
    private static final int DEPTH = 3;

    private final ArrayList<String> paths = new ArrayList<>();
    private ListView listView;
    private int maxSelectNum;

    /** mode, showCamera, enablePreview and enableCrop change nothing here: no camera, preview or crop. */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean showCamera,
                             boolean enablePreview, boolean enableCrop) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("maxSelectNum", maxSelectNum);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxSelectNum = getIntent().getIntExtra("maxSelectNum", 1);
        findImages(Environment.getExternalStorageDirectory(), DEPTH);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (maxSelectNum == 1) {
                    finishWith(new ArrayList<>(Arrays.asList(paths.get(position))));
                } else if (listView.getCheckedItemCount() > maxSelectNum) {
                    listView.setItemChecked(position, false);
                }
            }
        });
        TextView tvEmpty = new TextView(this);
        tvEmpty.setText("没有找到图片");
        listView.setEmptyView(tvEmpty);
        Button btnOk = new Button(this);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> chosen = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < paths.size(); i++) {
                    if (checked.get(i)) {
                        chosen.add(paths.get(i));
                    }
                }
                finishWith(chosen);
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(tvEmpty);
        layout.addView(btnOk);
        setContentView(layout);
    }

    // Adds the image files under dir, going at most depth folders further down.
    private void findImages(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                if (depth > 0) {
                    findImages(file, depth - 1);
                }
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                paths.add(file.getPath());
            }
        }
    }

    private void finishWith(ArrayList<String> chosen) {
        setResult(RESULT_OK, new Intent().putExtra("outputList", chosen));
        finish();
    }
}
