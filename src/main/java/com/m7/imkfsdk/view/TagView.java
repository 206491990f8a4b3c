/*
 * Shows a list of Option tags as a flexbox-laid RecyclerView in either single-select or
 * multi-select mode, chosen by each setTags call. Each mode has its own inner adapter that colours
 * a tag from its Option.isSelected flag, flips that flag on click, and copies the current choice
 * into the shared selectedOptions list before passing it to the registered listener. The outer
 * selectedIndex records the single-select choice and is reset to -1 by setTags. setTags relies on
 * the context and RecyclerView that the attribute-set constructor stores, and click handlers call
 * the listener without a null check, so it must be set before the user taps a tag.
 */
package com.m7.imkfsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.m7.imkfsdk.R;
import com.m7.imkfsdk.chat.model.Option;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagView extends LinearLayout {
    /**
     * Found in the inflated layout; each setTags call gives it a new layout manager and, for modes
     * 0 and 1, a new adapter.
     */
    private RecyclerView tagRecyclerView;
    private Context context;
    private OnSelectedChangeListener selectedChangeListener;
    /**
     * One list instance shared by both adapters: it is cleared and refilled on each change, so a
     * listener that keeps the reference sees later selections too.
     */
    private List<Option> selectedOptions = new ArrayList<>();
    private TagSelectAdapter multiSelectAdapter;
    private TagSingleSelectAdapter singleSelectAdapter;
    /**
     * Position of the single-select choice in the current options, or -1 when nothing is chosen;
     * written by the single-select adapter's click handler.
     */
    public int selectedIndex = -1;

    public TagView(Context context) {
        super(context);
    }

    /**
     * switchMode 0 builds the single-select adapter and 1 the multi-select one; any other value
     * keeps whatever adapter was set before. The options' existing isSelected flags decide which
     * tags start highlighted, and selectedOptions is not cleared here.
     */
    public void setTags(List<Option> options, int switchMode) {
        selectedIndex = -1;
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(1);
        layoutManager.setJustifyContent(1);
        tagRecyclerView.setLayoutManager(layoutManager);
        switch (switchMode) {
            case 0:
                singleSelectAdapter = new TagSingleSelectAdapter(context, options);
                tagRecyclerView.setAdapter(singleSelectAdapter);
                break;
            case 1:
                multiSelectAdapter = new TagSelectAdapter(context, options);
                tagRecyclerView.setAdapter(multiSelectAdapter);
                break;
        }
    }


    public void setOnSelectedChangeListener(OnSelectedChangeListener listener){
        this.selectedChangeListener = listener;
    }

    /**
     * Inflates kf_view_tag into this layout and keeps its RecyclerView, which setTags needs.
     */
    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.kf_view_tag, this);
        tagRecyclerView = findViewById(R.id.kf_tag_list);
    }

    /**
     * Receives the shared selectedOptions list, in the owning adapter's selection order.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChanged(List<Option> selectedOptions);
    }

    /**
     * Multi-select adapter: any number of tags may be on, and the listener receives them in the
     * order they entered selectedSet.
     */
    class TagSelectAdapter extends RecyclerView.Adapter<TagSelectAdapter.MineContactViewHolder> {
        /**
         * Insertion-ordered; duplicates are judged by Option's equals and hashCode. Options
         * already flagged as selected are added here when first bound, so they appear in the first
         * callback. Example: A pre-selected, then B tapped gives [A, B].
         */
        private Set<Option> selectedSet = new LinkedHashSet<>();

        private final Context context;

        private final LayoutInflater inflater;
        private List<Option> options;

        public TagSelectAdapter(Context context, List<Option> options) {
            this.context = context;
            this.options = options;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // A null options list shows zero tags instead of throwing.
            return options == null ? 0 : options.size();
        }

        @Override
        public MineContactViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View v = inflater.inflate(R.layout.kf_item_tag, parent, false);
            return new MineContactViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MineContactViewHolder holder, final int position) {
            final Option option = options.get(position);
            // Rebinding a selected tag re-adds it, which the set ignores, so scrolling does not
            // duplicate entries.
            if (option.isSelected) {
                selectedSet.add(option);
                holder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.kf_tag_selected_bg));
                holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.kf_tag_selected_text));
            } else {
                holder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.kf_tag_normal_bg));
                holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.kf_tag_normal_text));
            }
            holder.tagText.setText(option.name);


            holder.tagText.setOnClickListener(new OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      // The flag is read before it is flipped below, so
                                                      // this branch means the tap is turning the tag on.
                                                      if (!option.isSelected()) {
                                                          selectedSet.add(option);
                                                      } else {
                                                          // Removes every entry whose name equals the tapped
                                                          // option's name, so a distinct Option object with
                                                          // the same name also leaves the selection.
                                                          for (Iterator<Option> it = selectedSet.iterator(); it.hasNext(); ) {
                                                              String name = it.next().name;
                                                              if (name.equals(option.name)) {
                                                                  it.remove();
                                                              }
                                                          }
                                                          selectedSet.remove(option);
                                                      }
                                                      // Flipped only after selectedSet is updated;
                                                      // notifyItemChanged rebinds this position so its
                                                      // colours follow the new flag.
                                                      option.setSelected(!option.isSelected());
                                                      notifyItemChanged(position);

                                                      // The listener is called on every change. Deselecting
                                                      // the last tag sends an empty list.
                                                      selectedOptions.clear();
                                                      selectedOptions.addAll(selectedSet);
                                                      selectedChangeListener.onSelectedChanged(selectedOptions);
                                                  }
                                              }
            );
        }

        /**
         * 继承RecycleView的ViewHolder，持有每个Item的所有界面元素。
         */
        public class MineContactViewHolder extends RecyclerView.ViewHolder {
            TextView tagText;

            public MineContactViewHolder(View itemView) {
                super(itemView);
                tagText = itemView.findViewById(R.id.kf_title);
            }
        }
    }

    /**
     * Single-select adapter: at most one tag is on. Binding goes through the payload overload,
     * where an Option payload repaints just the colours and an empty payload does a full bind.
     */
    class TagSingleSelectAdapter extends RecyclerView.Adapter<TagSingleSelectAdapter.SingleTagViewHolder> {
        /**
         * Set to the holder being bound at the start of each bind, so within that call it is the
         * same object as holder.
         */
        private SingleTagViewHolder lastHolder;


        private Set<Option> selectedSet = new LinkedHashSet<>();

        private final Context context;

        private final LayoutInflater inflater;
        private List<Option> options;

        public TagSingleSelectAdapter(Context context, List<Option> options) {
            this.context = context;
            this.options = options;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return options == null ? 0 : options.size();
        }

        @Override
        public SingleTagViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View v = inflater.inflate(R.layout.kf_item_tag, parent, false);
            return new SingleTagViewHolder(v);
        }

        @Override
        public void onBindViewHolder(SingleTagViewHolder holder, final int position) {

        }

        @Override
        public void onBindViewHolder(final SingleTagViewHolder holder, final int position, List<Object> payloads) {
            lastHolder = holder;
            final Option option = options.get(position);
            // Empty payloads mean a full bind: colours, position tag, text and click handler are
            // all set.
            if (payloads.isEmpty()) {
                updateTagState(lastHolder, position, option);
                holder.tagText.setText(option.name);
                holder.tagText.setOnClickListener(new OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // Position comes from the view tag that
                                                          // updateTagState refreshes on every bind, so a
                                                          // recycled view reports the index it currently
                                                          // shows.
                                                          int tagIndex = (int) holder.tagText.getTag();
                                                          Option clickedOption = options.get(tagIndex);
                                                          //点中已选中的选项
                                                          if (clickedOption.isSelected) {
                                                              // Deselecting the current choice leaves nothing
                                                              // selected, so the index returns to -1 and the
                                                              // listener gets an empty list.
                                                              clickedOption.isSelected = false;
                                                              // Passing the option as payload makes the rebind
                                                              // take the colour-only path.
                                                              notifyItemChanged(tagIndex, clickedOption);
                                                              selectedIndex = -1;
                                                              selectedSet.clear();
                                                              selectedOptions.clear();
                                                              selectedChangeListener.onSelectedChanged(selectedOptions);
                                                          } else {//选中
                                                              // Clears and repaints the previous choice first.
                                                              // Example: selectedIndex 2, tap on 5: option 2 turns
                                                              // off, selectedIndex becomes 5, and the listener
                                                              // finally gets [option 5].
                                                              if (outerTagView().selectedIndex != -1) {
                                                                  Option lastOption = options.get(selectedIndex);
                                                                  lastOption.isSelected = false;
                                                                  notifyItemChanged(outerTagView().selectedIndex, lastOption);
                                                                  selectedChangeListener.onSelectedChanged(selectedOptions);
                                                              }
                                                              outerTagView().selectedIndex = tagIndex;
                                                              clickedOption.isSelected = true;
                                                              selectedSet.clear();
                                                              selectedSet.add(clickedOption);
                                                              notifyItemChanged(tagIndex, clickedOption);
                                                              selectedOptions.clear();
                                                              selectedOptions.addAll(selectedSet);
                                                              selectedChangeListener.onSelectedChanged(selectedOptions);
                                                          }
                                                      }
                                                  }
                );
            } else {
                // Partial bind: only the position tag and colours are refreshed; text and click
                // handler stay from the full bind.
                if (payloads.get(0) instanceof Option) {
                    updateTagState(lastHolder, position, (Option) payloads.get(0));
                }
            }

        }

        /**
         * Stores the position as the view's tag for the click handler, then paints selected or
         * normal colours; binding a selected option also makes it the only member of selectedSet.
         */
        void updateTagState(SingleTagViewHolder holder, int position, Option option) {
            holder.tagText.setTag(position);
            if (option.isSelected) {
                selectedSet.clear();
                selectedSet.add(option);
                holder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.kf_tag_selected_bg));
                holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.kf_tag_selected_text));
            } else {
                holder.tagText.setBackground(ContextCompat.getDrawable(context, R.drawable.kf_tag_normal_bg));
                holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.kf_tag_normal_text));
            }
        }

        /**
         * 继承RecycleView的ViewHolder，持有每个Item的所有界面元素。
         */
        public class SingleTagViewHolder extends RecyclerView.ViewHolder {
            TextView tagText;

            public SingleTagViewHolder(View itemView) {
                super(itemView);
                tagText = itemView.findViewById(R.id.kf_title);
            }
        }

        /**
         * Returns the enclosing TagView; its selectedIndex is the same field the handler also
         * reads unqualified.
         */
        final TagView outerTagView() {
            return TagView.this;
        }
    }
}
