/*
 * Lists a fragment's media in a RecyclerView and shows a single placeholder row with a message
 * when the list is empty. Item rows load the file through GlideHelper and show a play icon when
 * mediaType is 2. Each row also has a checkbox whose clicks add or remove entries in a
 * position-keyed selection map. Tapping an image starts FullImageViewActivity from the fragment
 * with request code 100, passing the whole list and the position. updateList, selectAll and
 * clearSelection change the list or the selection, then refresh every row, and getSelectedItems
 * hands out the live map.
 */
package com.renrebex.whatsappstatus.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrebex.whatsappstatus.FullImageViewActivity;
import com.renrebex.whatsappstatus.R;
import com.renrebex.whatsappstatus.models.MediaModel;
import com.renrebex.whatsappstatus.storage.GlideHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class StoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    private final Fragment fragment;
    /**
     * updateList swaps this list out as a whole. Every size check here reads it at call time, so
     * an empty list switches the whole adapter to the placeholder.
     */
    private ArrayList<MediaModel> mediaList;
    /**
     * The value 2 selects video behaviour: a play icon on rows and the video empty message. Any
     * other value is treated as images.
     */
    private final int mediaType;
    private final int screenType;
    /**
     * Keys are adapter positions, and each value is the MediaModel that held that position when it
     * was ticked.
     */
    private HashMap<Integer, MediaModel> selectedItems;
    public static final StoryListAdapter.ViewTypes viewTypes;
    private static final int viewTypeItem;
    private static int viewTypeEmpty = 1;

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the placeholder can render. For example, 0 items
        // gives a count of 1 and 3 items gives 3.
        return this.mediaList.size() > 0 ? this.mediaList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The type depends on list size, not position, so at any moment all rows share one type.
        if (this.mediaList.size() > 0) {
            viewType = viewTypes.getItemType();
        } else {
            viewType = viewTypes.getEmptyType();
        }

        return viewType;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The layout is chosen by the same size test as getItemViewType, so it always agrees with
        // the viewType argument.
        if (this.mediaList.size() > 0) {
            Context context = this.fragment.getActivity();
            View v = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(
                    R.layout.row_status_list, parent, false);
            holder = new StoryListAdapter.ViewHolder(context, v);
        } else {
            Context context = this.fragment.getActivity();
            View v = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(
                    R.layout.empty_view, parent, false);
            holder = new StoryListAdapter.ViewHolderEmpty(context, v);
        }

        return holder;
    }//end of createViewHolder

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, final int position) {
        // This repeats onCreateViewHolder's size test, so each cast below matches the layout that
        // was inflated for the holder.
        if (this.mediaList.size() > 0) {
            StoryListAdapter.ViewHolder vh = (StoryListAdapter.ViewHolder) viewHolder;
            final MediaModel mediaModel = this.mediaList.get(position);
            GlideHelper.with(fragment).load(mediaModel.getFilePath()).into(vh.getImgMedia());
            if (mediaType == 2) {
                vh.getImgPlay().setVisibility(View.VISIBLE);
            } else {
                vh.getImgPlay().setVisibility(View.GONE);
            }

            // Both branches set the checked state, so a recycled row never keeps another
            // position's tick.
            if (selectedItems.containsKey(position)) {
                vh.getCheckboxItem().setChecked(true);
            } else {
                vh.getCheckboxItem().setChecked(false);
            }

            vh.getImgMedia()
                    .setOnClickListener(
                            new View.OnClickListener() {
                                // The listener keeps the bind-time position but reads mediaList
                                // again on click, so it uses whatever list is current at that
                                // moment.
                                public final void onClick(View it) {
                                    Intent intent = new Intent(getFragment().getActivity(), FullImageViewActivity.class);
                                    intent.putExtra("filePath", mediaList.get(position).getFilePath());
                                    intent.putExtra("type", mediaType);
                                    intent.putExtra("mediaList", mediaList);
                                    intent.putExtra("position", position);
                                    intent.putExtra("screenType", screenType);
                                    // Because the fragment starts the activity, the result for
                                    // request code 100 comes back to that fragment's
                                    // onActivityResult.
                                    getFragment().startActivityForResult(intent, 100);
                                }
                            }
                    );
            vh.getCheckboxItem().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // Only this position's membership is toggled, and no row is rebound, since the
                    // checkbox already shows its own new state.
                    if (selectedItems.containsKey(position)) {
                        selectedItems.remove(position);
                    } else {
                        selectedItems.put(position, mediaList.get(position));
                    }
                }
            });
        } else {
            StoryListAdapter.ViewHolderEmpty vhEmpty = (StoryListAdapter.ViewHolderEmpty) viewHolder;
            if (mediaType == 2) {
                vhEmpty.getTxtMessage().setText(fragment.getString(R.string.msgNoVideoStoryFound));
            } else {
                vhEmpty.getTxtMessage().setText(fragment.getString(R.string.msgNoImageStoryFound));
            }
        }
    }//end of bindView


    public final void updateList(@NotNull ArrayList<MediaModel> listItem, boolean isChangeMode) {
        mediaList = listItem;
        // With isChangeMode false, existing selections keep their position keys, which now index
        // the new list.
        if (isChangeMode) selectedItems.clear();
        notifyDataSetChanged();
    }//end of update List

    public final void selectAll(boolean isSelectAll) {
        // Clearing first makes selectAll(false) a deselect-all. With true, positions 0 to size-1
        // are all mapped, so three items give the keys 0, 1 and 2.
        selectedItems.clear();
        if (isSelectAll) {
            int index = 0;

            for (MediaModel element : mediaList) {
                selectedItems.put(index, element);
                ++index;
            }
        }
        notifyDataSetChanged();
    }//end of selectAll


    @NotNull
    public final HashMap<Integer, MediaModel> getSelectedItems() {
        // This returns the live map, not a copy, so caller changes affect which rows show as
        // checked on the next bind.
        return selectedItems;
    }


    public final void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public StoryListAdapter(@NotNull Fragment fragment, @NotNull ArrayList<MediaModel> listItem,
            int mediaType, int screenType) {
        super();

        this.fragment = fragment;
        this.mediaList = listItem;
        this.mediaType = mediaType;
        this.screenType = screenType;
        this.selectedItems = new HashMap<>();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgMedia)
        public ImageView imgMedia;

        @BindView(R.id.imgPlay)
        public ImageView imgPlay;

        @BindView(R.id.imgSelected)
        public ImageView imgSelected;

        @BindView(R.id.checkboxItem)
        public AppCompatCheckBox checkboxItem;

        @NotNull
        public final AppCompatCheckBox getCheckboxItem() {
            return this.checkboxItem;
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


    public static final class ViewHolderEmpty extends RecyclerView.ViewHolder {
        @BindView(R.id.txtMessage)
        public TextView txtMessage;

        @NotNull
        public final TextView getTxtMessage() {
            return this.txtMessage;
        }

        public ViewHolderEmpty(@NotNull Context context, @NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }//end of view holder


    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }


    static {
        // Through viewTypes, getItemType returns 0 and getEmptyType returns 1.
        viewTypes = new StoryListAdapter.ViewTypes();
        viewTypeItem = 0;
        viewTypeEmpty = 1;
    }

    /**
     * Accessor for the view type constants.
     */
    public static final class ViewTypes {
        public final int getItemType() {
            return StoryListAdapter.viewTypeItem;
        }

        public final int getEmptyType() {
            return StoryListAdapter.viewTypeEmpty;
        }

        /**
         * The private constructor leaves the static viewTypes field as the only instance.
         */
        private ViewTypes() {
        }
    }
}
