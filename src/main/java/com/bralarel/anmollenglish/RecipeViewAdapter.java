package com.bralarel.anmollenglish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Chapter rows for the chapter lists (RecipeListActivity, WordIndexActivity,
 * ConversationActivity, GrammarIndexActivity and NativeSpeechListActivity). Every item is a
 * MenuItem; the native ads these lists were meant to hold are never loaded.
 */
public class RecipeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Kept as passed; the hosts fill it, and this adapter reads it on every count and bind.
     */
    private final List<Object> recyclerViewItems;

    public RecipeViewAdapter(Context context, List<Object> recyclerViewItems) {
        this.context = context;
        this.recyclerViewItems = recyclerViewItems;
    }

    /**
     * The hosts' row listeners read the row itself: child 0 is the chapter number, child 1 holds
     * the title and then the second title. recipe_row_layout keeps that order.
     */
    static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        TextView menuItemChno;
        TextView menuItemName;
        TextView menuItemDescription;
        ImageView menuItemImage;
        ImageView menuItemIcon;

        MenuItemViewHolder(View view) {
            super(view);
            menuItemChno = (TextView) view.findViewById(R.id.recipe_chno);
            menuItemName = (TextView) view.findViewById(R.id.recipe_title);
            menuItemDescription = (TextView) view.findViewById(R.id.recipe_subtitle);
            menuItemImage = (ImageView) view.findViewById(R.id.recipe_left_image);
            menuItemIcon = (ImageView) view.findViewById(R.id.recipe_right_image);
        }
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipe_row_layout, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
        // Every item must be a MenuItem; any other object throws ClassCastException here.
        MenuItem menuItem = (MenuItem) recyclerViewItems.get(position);

        menuItemHolder.menuItemChno.setText(menuItem.getChnumber());
        menuItemHolder.menuItemName.setText(menuItem.getName());
        menuItemHolder.menuItemDescription.setText(menuItem.getDescription());
        setImage(menuItemHolder.menuItemImage, menuItem.getImageName());
        setImage(menuItemHolder.menuItemIcon, menuItem.getImageIcon());

        // GrammarIndexActivity has no row listener, so its rows take no tap.
        final AdapterView.OnItemClickListener listener = getItemClickListener();
        if (listener != null) {
            menuItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, since the row may have been rebound; the
                    // parent is null and the id 0.
                    listener.onItemClick(null, v, menuItemHolder.getAdapterPosition(), 0);
                }
            });
        } else {
            // Clearing the listener keeps a recycled row from holding on to a tap it was given
            // earlier.
            menuItemHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * The host keeps the listener that opens a chapter in a package-private field.
     */
    private AdapterView.OnItemClickListener getItemClickListener() {
        // The context must be the host activity itself; any other context gives no listener, so
        // the rows take no tap.
        if (context instanceof RecipeListActivity) {
            return ((RecipeListActivity) context).itemClickListener;
        }
        if (context instanceof WordIndexActivity) {
            return ((WordIndexActivity) context).itemClickListener;
        }
        if (context instanceof ConversationActivity) {
            return ((ConversationActivity) context).itemClickListener;
        }
        if (context instanceof NativeSpeechListActivity) {
            return ((NativeSpeechListActivity) context).itemClickListener;
        }
        return null;
    }

    /**
     * The hosts store drawable ids as text; some store " " for no image.
     */
    private static void setImage(ImageView imageView, String drawableId) {
        int resId = 0;
        try {
            // A blank " " trims to "", fails to parse and leaves 0, which clears the image.
            resId = Integer.parseInt(drawableId.trim());
        } catch (NumberFormatException e) {
        }
        imageView.setImageResource(resId);
    }
}
