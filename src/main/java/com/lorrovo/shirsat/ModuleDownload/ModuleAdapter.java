/*
 * Binds each module's title into a row. A tap passes the module's id and title to the ModuleClick
 * given at construction, which decides what happens next.
 */
package com.lorrovo.shirsat.ModuleDownload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovo.shirsat.Models.ModuleDao;
import com.lorrovo.shirsat.R;

import java.util.List;

/**
 * Module rows of the content list; opening one tells the ModuleClick.
 */
public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleHolder> {
    private final Context context;
    private final List<ModuleDao> modules;
    /**
     * Receives every row's taps; this adapter does no navigation of its own.
     */
    private final ModuleClick moduleClick;

    public ModuleAdapter(Context context, List<ModuleDao> modules, ModuleClick moduleClick) {
        this.context = context;
        this.modules = modules;
        this.moduleClick = moduleClick;
    }

    @Override
    public ModuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModuleHolder(LayoutInflater.from(context).inflate(R.layout.module_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ModuleHolder holder, int position) {
        // Captured as final so the listener reports the module bound to this row.
        final ModuleDao module = modules.get(position);
        holder.title.setText(module.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moduleClick.onModuleClick(module.getModuleId(), module.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before the modules are
        // loaded.
        return modules == null ? 0 : modules.size();
    }

    /**
     * Looks up the title view once per inflated row.
     */
    public static class ModuleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ModuleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.module_title);
        }
    }
}
