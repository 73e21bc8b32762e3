/*
 * Shows the saved addresses in the address activity and lets the user make one the default, edit
 * it, or delete it. Binding fills each row from the shared list and wires three controls: checking
 * the default button calls setDefault, edit opens MyAddressAddActivity with the address as JSON,
 * and delete opens a confirm dialog whose right button calls delete. Both server calls show a
 * loading dialog, post the address id, and on code 0 change the same list in place before
 * notifyDataSetChanged; their onFinish dismisses the dialog. Each method first asks PatchProxy
 * whether an installed patch takes the call and returns early when it does.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.MyAddressActivity;
import com.brabenor.youjiang.a_part4.activity.MyAddressAddActivity;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.databinding.ItemMyAddressBinding;
import com.brabenor.youjiang.model.MyAddress;

import java.util.HashMap;
import java.util.List;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.ViewHolder> {
        /**
         * Passed to every PatchProxy.proxy call in this class, so a patch set here can take over
         * any of its methods.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Used as the context for inflating, dialogs, requests and starting the edit screen, and
         * told to showEmpty once the last address is deleted.
         */
        private MyAddressActivity activity;
        /**
         * Held by reference, not copied: setDefault and delete change it in place, so the activity
         * holding the same list sees those changes.
         */
        private List<MyAddress> list;

        public MyAddressAdapter(MyAddressActivity activity, List<MyAddress> list) {
            this.activity = activity;
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // When a patch handles this call, its holder is returned and nothing is inflated.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                    false, 3105, new Class[]{ViewGroup.class, int.class}, ViewHolder.class);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            // The parent is passed with attachToRoot false so the row's layout params are resolved
            // against the RecyclerView, which adds the view itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_my_address, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 3106,
                    new Class[]{ViewHolder.class, int.class}, void.class).isSupported) {
                return;
            }
            holder.bind.tvName.setText(list.get(position).username);
            holder.bind.tvPhone.setText(list.get(position).phone);
            // The four parts are joined with no separator, e.g. province "A", city "B", area "C",
            // detail "12" gives "ABC12"; a null part is appended as "null" by Java string
            // concatenation.
            holder.bind.tvAddress.setText(list.get(position).province + list.get(position).city + list.get(position).area + list.get(position).detail);

            // The old listener is removed before setChecked so that rebinding a recycled row does
            // not fire it and call setDefault for the position it was last bound to.
            holder.bind.rbDefault.setOnCheckedChangeListener(null);
            holder.bind.rbDefault.setChecked(list.get(position).isDefault);
            holder.bind.rbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this,
                            changeQuickRedirect, false, 3110, new Class[]{CompoundButton.class, boolean.class},
                            void.class).isSupported) {
                        return;
                    }
                    // Only a change to checked sends a request; unchecking does nothing, and the
                    // list's isDefault flags change only after the server answers with code 0.
                    if (isChecked)
                        setDefault(position);
                }
            });

            holder.bind.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3111,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    // The clicked view goes to OctopusASMEventPicker before the click is handled.
                    OctopusASMEventPicker.trackViewOnClick(v);
                    Intent intent = new Intent(activity, MyAddressAddActivity.class);
                    // The address is passed as a Gson JSON string under the "address" extra, so
                    // the edit screen gets a serialized copy rather than this list's object.
                    intent.putExtra("address", new Gson().toJson(list.get(position)));
                    activity.startActivity(intent);
                }
            });
            holder.bind.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3112,
                            new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    // The dialog's left button only dismisses it; the right button dismisses it
                    // and then calls delete with the position captured when this row was bound.
                    new CommonAlertDialog.Builder(activity)
                            .setTitle("确定要删除该地址吗？")
                            .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, View v) {
                                    if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 3114,
                                            new Class[]{Dialog.class, View.class}, void.class).isSupported) {
                                        return;
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, View v) {
                                    if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 3113,
                                            new Class[]{Dialog.class, View.class}, void.class).isSupported) {
                                        return;
                                    }
                                    dialog.dismiss();
                                    delete(position);
                                }
                            })
                            .build().show();
                }
            });
        }

        //设置默认
        private void setDefault(final int position) {
            // Sends the address id at position to "address/set-default" and updates the flags only
            // from onResponse, so nothing in the list changes while the request is pending or if
            // it fails.
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3107,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            // Shown before the request and dismissed in onFinish, which covers both the response
            // and the failure paths.
            MyLoadingDialog.show(activity);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", list.get(position).id);
            RetrofitUtil.post(activity, "address/set-default", map, new OnRetrofitCallback() {
                @Override
                public void onResponse(BaseModel baseModel) {
                    if (PatchProxy.proxy(new Object[]{baseModel}, this, changeQuickRedirect, false, 3115,
                            new Class[]{BaseModel.class}, void.class).isSupported) {
                        return;
                    }
                    // On code 0 every flag is cleared and then the chosen one is set, so exactly
                    // one default remains, e.g. with three addresses where index 0 was default,
                    // choosing 2 leaves only index 2 true; any other code shows the server's msg
                    // and leaves the flags as they were.
                    if (baseModel.code == 0) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).isDefault = false;
                        }
                        list.get(position).isDefault = true;
                        // Rebinding every row is what unchecks the previous default's button,
                        // since only the tapped row changed on screen.
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.show(baseModel.msg);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3116,
                            new Class[]{Throwable.class}, void.class).isSupported) {
                        return;
                    }
                    // A transport failure only shows a toast; the list is untouched.
                    ToastUtil.show("请检查网络连接是否正常");
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3117, new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    MyLoadingDialog.dismiss();
                }
            });

        }


        //删除地址
        private void delete(final int position) {

            // Posts the address id at position to "address/del" and removes the entry only after
            // the server answers with code 0.
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3108,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }

            MyLoadingDialog.show(activity);
            HashMap<String, String> map = new HashMap<>();
            map.put("id", list.get(position).id);
            RetrofitUtil.post(activity, "address/del", map, new OnRetrofitCallback() {
                @Override
                public void onResponse(BaseModel baseModel) {
                    if (PatchProxy.proxy(new Object[]{baseModel}, this, changeQuickRedirect, false, 3118,
                            new Class[]{BaseModel.class}, void.class).isSupported) {
                        return;
                    }
                    if (baseModel.code == 0) {
                        ToastUtil.show("删除地址成功");
                        // The entry leaves the shared list before notifyDataSetChanged so the
                        // count and the rebound rows match; when nothing remains the activity
                        // switches to its empty view.
                        list.remove(position);
                        notifyDataSetChanged();
                        if (ListUtil.isEmpty(list)) activity.showEmpty();
                    } else {
                        ToastUtil.show(baseModel.msg);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3119,
                            new Class[]{Throwable.class}, void.class).isSupported) {
                        return;
                    }
                    ToastUtil.show("请检查网络连接是否正常");
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3120, new Class[0],
                            void.class).isSupported) {
                        return;
                    }
                    MyLoadingDialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3109, new Class[0],
                    int.class);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The row count is ListUtil.getSize of the shared list, so rows added or removed there
            // show after the next notify.
            return ListUtil.getSize(list);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private ItemMyAddressBinding bind;

            private ViewHolder(View itemView) {
                super(itemView);
                // DataBindingUtil.bind attaches the generated ItemMyAddressBinding to the inflated
                // row, and bind exposes its views to onBindViewHolder.
                bind = DataBindingUtil.bind(itemView);
            }
        }
    }
