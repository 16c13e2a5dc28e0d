package com.bralarel.anmollenglish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Main menu rows of IndexMainActivity: picture, title and short description of each MenuItem.
 * A tap hands the row to IndexMainActivity's mItemClickListener, which reads the title from
 * child 1's first TextView.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<Object> recyclerViewItems;

    public RecyclerViewAdapter(Context context, List<Object> recyclerViewItems) {
        this.context = context;
        // The activity's list is used directly, not copied.
        this.recyclerViewItems = recyclerViewItems;
    }

    static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        ImageView menuItemImage;
        TextView menuItemName;
        TextView menuItemDescription;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemImage = (ImageView) view.findViewById(R.id.menu_image);
            menuItemName = (TextView) view.findViewById(R.id.menu_title);
            menuItemDescription = (TextView) view.findViewById(R.id.menu_description);
        }
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_row_layout, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
        // Every item must be a MenuItem; any other object throws ClassCastException here.
        MenuItem menuItem = (MenuItem) recyclerViewItems.get(position);

        // The title is set as it is, leading space included: the menu dispatch compares it
        // character for character.
        menuItemHolder.menuItemName.setText(menuItem.getName());
        menuItemHolder.menuItemDescription.setText(menuItem.getDescription());
        // 0 stands for no image: a text that is not a number, such as " ", clears the picture.
        int resId = 0;
        try {
            resId = Integer.parseInt(menuItem.getImageName().trim());
        } catch (NumberFormatException e) {
        }
        menuItemHolder.menuItemImage.setImageResource(resId);

        // The tap reads the row's position when it happens and passes a null parent and id 0.
        // Before the activity sets mItemClickListener, or in any other host, it does nothing.
        menuItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at tap time, because the activity sets the listener after it
                // builds the menu.
                if (context instanceof IndexMainActivity && ((IndexMainActivity) context).mItemClickListener != null) {
                    ((IndexMainActivity) context).mItemClickListener.onItemClick(null, v, menuItemHolder.getAdapterPosition(), 0);
                }
            }
        });
    }
}
