// Stand-in for the generated code's list view: one- and two-line items, each with a value; a tap raises ItemClick.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	/** The look of the items: their labels are templates copied to every item. */
	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
	}

	public static class TwoLinesLayout extends SingleLineLayout {
		public LabelWrapper SecondLabel = new LabelWrapper();
	}

	private final SingleLineLayout single = new SingleLineLayout();
	private final TwoLinesLayout two = new TwoLinesLayout();
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();
	private BaseAdapter adapter;

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ListView(ba.context));
		for (LabelWrapper l : new LabelWrapper[] { single.Label, two.Label, two.SecondLabel })
			l.setObject(new TextView(ba.context));
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position)[2];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Object[] item = items.get(position);
				if (item[1] == null)
					return copy(single.Label, item[0]);
				LinearLayout l = new LinearLayout(ba.context);
				l.setOrientation(LinearLayout.VERTICAL);
				l.addView(copy(two.Label, item[0]));
				l.addView(copy(two.SecondLabel, item[1]));
				return l;
			}
		};
		getObject().setAdapter(adapter);
		super.innerInitialize(ba, eventName, true);
		// Only ItemClick is raised in this stub. The B4A ListView also raises ItemLongClick with
		// the same position and value.
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEventFromUI(getObject(), eventName + "_itemclick", position, items.get(position)[2]);
			}
		});
	}

	private static TextView copy(LabelWrapper template, Object text) {
		TextView t = template.getObject(), v = new TextView(t.getContext());
		v.setText((CharSequence) text);
		v.setTextColor(t.getTextColors());
		v.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
		v.setGravity(t.getGravity());
		if (t.getBackground() != null)
			v.setBackground(t.getBackground().getConstantState().newDrawable());
		ViewGroup.LayoutParams lp = t.getLayoutParams();
		v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp == null || lp.height < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
		return v;
	}

	public SingleLineLayout getSingleLineLayout() {
		return single;
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return two;
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		items.add(new Object[] { text, null, value });
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
		items.add(new Object[] { text1, text2, value });
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}
}
