/*
 * Shows a list of companies as selectable chips and gives each selected company its own color from
 * a fixed pool read from the odds_trend_chart string array. The pool is a stack of parsed colors,
 * and companyColors remembers which color each company id holds. onItemClick flips an item's
 * selection and returns its color to the pool on deselect. bindItem, which runs after
 * notifyItemChanged, takes a color for each selected item. The pool size doubles as the maximum
 * number of selected companies, and a registered listener hears about each toggle.
 */
package com.lansator.sportsapp.adapter.dataActuary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.SimpleRecyclerAdapter;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.drawable.RoundedColorDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

/**
 * 变盘对比-公司选择
 */
public class OddsCompanyAdapter extends SimpleRecyclerAdapter<OddsCompanyAdapter.OddsCompanyVH, ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> implements SimpleRecyclerAdapter.ItemClickListener<OddsCompanyAdapter.OddsCompanyVH, ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> {
    /**
     * Free colors. pop hands out the most recently pushed one, so a just-released color is the
     * next one reused.
     */
    private Stack<Integer> colorStack;
    /**
     * Maps a company id to the color currently shown for it.
     */
    private ArrayMap<String, Integer> companyColors;
    private int radius;
    private Drawable unselectedBackground;

    public OddsCompanyAdapter(Context context) {
        super(context);
        setOnItemClickListener(this);
        colorStack = new Stack<>();
        companyColors = new ArrayMap<>();
        radius = (int) ViewSizeUtil.dipToPx(getContext(), 4.0F);
        unselectedBackground = getContext().getResources().getDrawable(R.drawable.selector_change_handicap_company);
        // Each entry must be a string Color.parseColor accepts, such as #RRGGBB, or
        // resetColorStack throws.
        colorValues = getContext().getResources().getStringArray(R.array.odds_trend_chart);
        maxSelectCount = colorValues.length;
        /*
         * 初始化一份颜色队列
         */
        resetColorStack();
    }

    /**
     * Builds a new list on each call by scanning all items for isSelect, so its size is the live
     * selection count, including items not yet bound.
     */
    public List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> getSelectedCompanies() {
        List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> all, freelance = new ArrayList<>();
        all = getItems();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean c : all) {
            if (c.isSelect()) {
                freelance.add(c);
            }
        }
        return freelance;
    }

    /**
     * 取出颜色.
     *
     * @param companyId 公司的id
     * @return 颜色
     */
    private int acquireColor(String companyId) {
        // A company without a color needs a non-empty pool, since Stack.pop throws
        // EmptyStackException on an empty stack.
        Integer color = companyColors.get(companyId);
        if (color == null) {
            color = colorStack.pop();
        } else {
            // A company that already has a color keeps it. Removing that color from the pool
            // matters after resetColorStack, which pushes every color back even though
            // companyColors still holds the assignments.
            colorStack.remove(color);
        }
        return color;
    }

    /**
     * 释放颜色，返还给颜色池.
     *
     * @param companyId 公司的id
     * @return 0：该公司没有分配颜色 其他：被释放的颜色
     */
    private int releaseColor(String companyId) {
        Integer color = companyColors.get(companyId);
        if (color == null) {
            return 0;
        }
        // The color goes back on top of the pool, so the next newly selected company receives
        // exactly this color.
        colorStack.push(color);
        companyColors.remove(companyId);
        return color;
    }

    /**
     * 重置颜色
     */
    public void resetColorStack() {
        // Clearing first keeps duplicates out. After the loop, the last array entry sits on top
        // and is handed out first, while companyColors is left as it was.
        colorStack.clear();
        for (String colorString : colorValues) {
            int color = Color.parseColor(colorString);
            colorStack.push(color);
        }
    }

    @Override
    public void bindItem(final OddsCompanyVH holder, int position, View.OnClickListener listener) {
        if (holder == null) {
            return;
        }

        // -1 is RecyclerView.NO_POSITION, which a holder reports while it is being removed or
        // before layout.
        if (holder.getAdapterPosition() == -1) {
            return;
        }

        final ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean item = getItem(holder.getAdapterPosition());

        holder.companyNameTv.setOnClickListener(listener);
        holder.companyNameTv.setText(item.getName());
        /*
         * 如果当前公司已被选择
         */
        holder.companyNameTv.setSelected(item.isSelect());
        // Unselected items store color 0 and get the selector drawable instead of a colored
        // rounded shape.
        int color = 0;
        if (item.isSelect()) {
            /*
             * 为公司分配颜色
             */
            color = acquireColor(item.getId());
            // Rebinding a selected item yields the same color each time, because acquireColor
            // finds it in companyColors; scrolling a selected row off screen and back keeps its
            // chip color.
            companyColors.put(item.getId(), color);
        }
        item.setColor(color);
        Drawable background = item.isSelect() ? new RoundedColorDrawable(radius, color) : unselectedBackground;
        holder.companyNameTv.setBackgroundDrawable(background);
    }

    @Override
    public void onItemClick(View view, OddsCompanyVH holder, SimpleRecyclerAdapter<OddsCompanyVH, ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> adapter) {
        if (holder == null) {
            return;
        }

        if (holder.getAdapterPosition() == -1) {
            return;
        }

        int position = holder.getAdapterPosition();
        // Only taps on the name view toggle selection; bindItem sets this same listener on that
        // view.
        if (view.getId() == R.id.company_name_tv) {
            ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean item = getItem(position);
            if (item == null) return;
            // The limit is enforced through the empty pool and through the count of selected
            // items, since selected items that are not yet bound hold no color.
            // Deselecting is always allowed.
            if ((colorStack.isEmpty() || getSelectedCompanies().size() >= maxSelectCount) && !item.isSelect()) {
                ToastUtil.getInstance(getContext()).show(String.format(Locale.CHINESE, "最多选择%d个公司", maxSelectCount));
                return;
            }
            // The color is released here, but a newly selected item only gets its color in
            // bindItem, which runs after notifyItemChanged.
            item.setSelect(!item.isSelect());
            if (!item.isSelect()) {
                releaseColor(item.getId());
            }
            notifyItemChanged(position);
            if (selectListener != null) {
                // The listener receives the adapter position and the new selection state, after
                // the row has been marked for rebinding.
                selectListener.onCompanySelected(this, position, item.isSelect());
            }
        }
    }

    @Override
    public OddsCompanyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_change_handicap_company, parent, false);
        return new OddsCompanyVH(view);
    }

    /**
     * For each given company, marks the first unselected item with the same id as selected;
     * matching is by id only. No notify call is made and no color is taken here, so the rows show
     * the change and get colors only when they are next bound.
     */
    public void selectCompanies(List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> companies) {
        if (companies == null || companies.isEmpty()) {
            return;
        }

        List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> all = getItems();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean selected : companies) {
            for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean c : all) {
                if (c.isSelect()) {
                    continue;
                }
                if (TextUtils.equals(selected.getId(), c.getId())) {
                    c.setSelect(true);
                    break;
                }
            }
        }
    }

    /**
     * Uses the same id matching as selectCompanies, for a single company; a null company is
     * ignored.
     */
    public void selectCompany(ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean company) {
        if (company == null) {
            return;
        }
        List<ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean> all = getItems();
        for (ChangeHandicapCompare.DataBeanX.DataBean.CompanyBean c : all) {
            if (c.isSelect()) {
                continue;
            }
            if (TextUtils.equals(company.getId(), c.getId())) {
                c.setSelect(true);
                break;
            }
        }
    }

    private OnCompanySelectListener selectListener;
    private String[] colorValues;
    private int maxSelectCount;

    public void setSelectListener(OnCompanySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * ButterKnife.bind fills companyNameTv through the generated
     * OddsCompanyAdapter$OddsCompanyVH_ViewBinding.
     */
    static class OddsCompanyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name_tv)
        TextView companyNameTv;

        public OddsCompanyVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCompanySelectListener {
        void onCompanySelected(OddsCompanyAdapter adapter, int index, boolean isSelect);
    }
}
