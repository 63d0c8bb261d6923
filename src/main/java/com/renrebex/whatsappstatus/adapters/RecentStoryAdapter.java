/*
 * Feeds a RecyclerView with one row per entry of a fixed File array. Each row is inflated from
 * row_recent_story and gets its thumbnail through GlideHelper. A tap on the thumbnail opens
 * FullImageViewActivity with the file's absolute path, a media type and screenType 0. Whether a
 * file counts as video is decided from its extension alone, both for the row's icons and for the
 * type extra.
 */
package com.renrebex.whatsappstatus.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrebex.whatsappstatus.FullImageViewActivity;
import com.renrebex.whatsappstatus.R;
import com.renrebex.whatsappstatus.storage.GlideHelper;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Shows recent story files. Each row has a thumbnail, plus a play icon and overlay when the file's
 * extension matches "mp4", ignoring case.
 */
public final class RecentStoryAdapter extends RecyclerView.Adapter {
    @NotNull
    private final Activity activity;
    /**
     * Rows map one-to-one to this array, so an empty array yields no rows and no placeholder.
     */
    private File[] files;

    @Override
    public int getItemCount() {
        return files.length;
    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@org.jetbrains.annotations.Nullable ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    @NotNull
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row itself.
        View v = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.row_recent_story, parent, false);
        return new ViewHolder(activity, v);
    }

    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.Nullable RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateViewHolder creates every holder of this adapter.
        ViewHolder vh = (ViewHolder) holder;
        this.bindView(vh, position);
    }


    public void bindView(@NotNull ViewHolder holder, final int position) {
        final File file = files[position];
        // Every bind reloads imgMedia, replacing whatever a recycled row showed before.
        GlideHelper.with(activity).load(file.getAbsoluteFile()).into(holder.getImgMedia());

        Log.v("Extension", "Extension: " + FilesKt.getExtension(file));
        // Both branches set visibility, so a recycled row that showed a video never keeps a stale
        // play icon. For example, "clip.MP4" matches because case is ignored, while "clip.mp4.jpg"
        // has the extension "jpg" and does not.
        if (StringsKt.equals(FilesKt.getExtension(file), "mp4", true)) {
            holder.getImgPlay().setVisibility(View.VISIBLE);
            holder.getOverlay().setVisibility(View.VISIBLE);
        } else {
            holder.getImgPlay().setVisibility(View.GONE);
            holder.getOverlay().setVisibility(View.GONE);
        }

        // A new listener replaces the recycled row's old one on every bind. It captures this row's
        // File object rather than the position.
        holder.getImgMedia().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent intent = new Intent(getActivity(), FullImageViewActivity.class);
                intent.putExtra("filePath", file.getAbsolutePath());
                // type is 2 for an mp4 file and 1 for any other, using the same case-insensitive
                // extension test as the icon logic.
                intent.putExtra("type", StringsKt.equals(FilesKt.getExtension(file), "mp4", true) ? 2 : 1);
                intent.putExtra("screenType", 0);
                getActivity().startActivity(intent);
            }
        });
    }//end of bind


    public RecentStoryAdapter(@NotNull Activity context, @NotNull File[] listItem) {
        super();

        this.activity = context;
        this.files = listItem;
    }




    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgMedia)
        public ImageView imgMedia;


        @BindView(R.id.imgPlay)
        public ImageView imgPlay;


        @BindView(R.id.overlay)
        public View overlay;


        @BindView(R.id.viewAnim)
        public View viewAnim;


        @BindView(R.id.cardView)
        public CardView cardView;

        @NotNull
        public final View getOverlay() {
            return this.overlay;
        }

        @NotNull
        public final ImageView getImgMedia() {
            return this.imgMedia;
        }

        @NotNull
        public final ImageView getImgPlay() {
            return this.imgPlay;
        }

        public ViewHolder(@NotNull Context context, @NotNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }//end of view holder


    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }

}
