package com.welvozo.electric.common.chart

import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.welvozo.electric.R

/**
 * Nothing in this class depends on the chart type; all shown behaviour lives in the nested marker.
 */
class LineChartManager1 {
    class MyMarkerView(
        context: Context,
        val xAxisDatas: List<String>,
        val xAxisName: String,
        val yAxisName: String
    ) : MarkerView(context, R.layout.item_my_markerview) {

        private val xAxisText: TextView = findViewById(R.id.item_markerview_xaxis)
        private val yAxisText: TextView = findViewById(R.id.item_markerview_yaxis)

        /**
         * Centres the marker horizontally on the touched point and puts its bottom edge at the
         * point, so it shows above.
         */
        override fun getOffset(): MPPointF {
            return MPPointF(-(width / 2).toFloat(), -(height).toFloat())
        }

        /**
         * Entry x must be a whole index into xAxisDatas (0 to size-1); anything else throws. Super
         * runs last so the view is measured with the new text.
         */
        override fun refreshContent(e: Entry, highlight: Highlight) {
            xAxisText.text = xAxisName + "：" + xAxisDatas[e.x.toInt()]
            yAxisText.text = yAxisName + "：" + e.y
            super.refreshContent(e, highlight)
        }

    }
}
