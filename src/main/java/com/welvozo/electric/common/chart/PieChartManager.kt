/*
 * Sets up an MPAndroidChart pie chart as a thin transparent ring with no description, legend,
 * slice labels or tap highlighting, and fills it with caller-supplied entries and colors. showData
 * is the only public path: it checks the color count, reapplies every chart setting through
 * configureChart, wraps the entries in a PieDataSet and PieData, then switches to percent values,
 * clears highlights and redraws.
 */
package com.welvozo.electric.common.chart

import android.content.Context
import android.graphics.Color

import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter

class PieChartManager(

    val context: Context,
    val chart: PieChart

) {

    /**
     * Runs at the start of each accepted showData, so every data load reapplies these settings and
     * restarts the one-second Y animation.
     */
    private fun configureChart() {
        chart.setNoDataText("暂无数据")
        // Percent mode is off during setup, and showData turns it on after attaching data, so a
        // loaded chart always ends in percent mode.
        chart.setUsePercentValues(false)
        val description = chart.description
        description.isEnabled = false
        chart.setBackgroundColor(Color.TRANSPARENT)

        //内边距，布局增添额外的空间，留出空间用于渲染可能溢出图表视图的说明文字、标签和值等
        chart.setExtraOffsets(0f, 0f, 0f, 0f)
        chart.dragDecelerationFrictionCoef = 0.95f
        chart.rotationAngle = 0f
        chart.isRotationEnabled = false

        //点击高亮效果
        chart.isHighlightPerTapEnabled = false
        chart.animateY(1000, Easing.EaseInOutQuad)

        // 扇形标签
        chart.setDrawEntryLabels(false)
        chart.setEntryLabelColor(Color.WHITE)
        chart.setEntryLabelTextSize(10f)

        //中间的圈
        //是否绘制中间的空心圆
        chart.isDrawHoleEnabled = true
        // Hole radius is a percent of the pie radius, so 90 leaves a band one tenth as thick: a
        // 100 px radius gives a 90 px hole and a 10 px ring.
        chart.setHoleRadius(90f)
        chart.transparentCircleRadius = 0f
        //设置空心的区域范围圈圈颜色
        chart.setTransparentCircleColor(Color.BLACK)
        //设置空心的区域范围圈圈透明度
        chart.setTransparentCircleAlpha(50)
        // The transparent hole and background let whatever is behind the view show through the
        // ring.
        chart.setHoleColor(Color.TRANSPARENT)

        //显示绘制图表圆圈的文字
        chart.setDrawCenterText(false)
        //设置图表圆圈的文字
        chart.centerText = "损耗对比"
        //设置图表圆圈的文字字体大小
        chart.setCenterTextSize(10f)
        //设置图表圆圈的文字颜色
        chart.setCenterTextColor(Color.RED)


        //该方法设置的是 side not show 侧边是否显示
        val legend = chart.legend
        legend.isEnabled = false

        //设置图例的水平居上或者居下
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        //设置居左或者居右
        //该方法是指定 居上或者居下 然后 再从 左边 或者 右边开始绘制
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        //设置图例的排列方向
        legend.orientation = Legend.LegendOrientation.VERTICAL
        //设置图例形式,该方法是显示线还是圆形
        legend.form = Legend.LegendForm.DEFAULT
        //设置图例形式的大小
        legend.formSize = 10f
        //设置图例形式和文字的间距
        legend.formToTextSpace = 10f
        //设置图例是否绘制在内部
        legend.setDrawInside(false)
        //设置文字（自动换行）
        legend.setWordWrapEnabled(true)
        //图例条目之间的间距
        legend.xEntrySpace = 10f
        legend.yEntrySpace = 8f

        legend.yOffset = 0f
        //设置图例的显示文字大小
        legend.textSize = 14f
        //设置图例的显示文字颜色
        legend.textColor = Color.parseColor("#ff9933")
    }

    /**
     * 显示数据图表
     * @param pieEntryList 数据集合
     * @param colorList 图表颜色集合
     */
    fun showData(pieEntryList: ArrayList<PieEntry>, colorList: ArrayList<Int>) {
        // Colors go to entries by index, so fewer colors than entries is refused with a toast and
        // the chart is left untouched; 4 entries with 3 colors returns here. Extra colors are
        // allowed, and two empty lists pass.
        if (colorList.size < pieEntryList.size) {
            ToastUtils.showLong("颜色值不应该比数据少")
            return
        }
        configureChart()
        //创建圆环的数据集
        val dataSet = PieDataSet(pieEntryList, "数据集")
        //设置每个分颗区域的边线
        dataSet.sliceSpace = 1f
        //设置点击的块突出的距离
        dataSet.selectionShift = 10f
        //设置数据集的颜色集合
        dataSet.colors = colorList
        //设置扇形外显示标签数据的位置
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        //指定扇形中第一部分偏移量（这里是显示点折线距离扇形点的距离）
        dataSet.valueLinePart1OffsetPercentage = 80f
        //设置折线点到数据位置的距离
        dataSet.valueLinePart1Length = 0.55f
        //设置折线点到平线点的距离
        dataSet.valueLinePart2Length = 0.5f
        //折线点的颜色
        dataSet.valueLineColor = Color.BLACK

        //设置图表的数据
        val data = PieData(dataSet)
        //是否显示数值
        data.setDrawValues(false)
        //设置数值字体颜色
        data.setValueTextColor(Color.BLACK)
        //设置数值字体大小
        data.setValueTextSize(12f)
        //设置显示数值格式
        data.setValueFormatter(PercentFormatter(chart))
        // Percent mode is switched on only once data is attached; the PercentFormatter built with
        // this chart reads that mode when it formats values.
        chart.data = data
        //设置显示是否以百分比形式
        chart.setUsePercentValues(true)
        //清除高亮
        chart.highlightValues(null)
        // The earlier selection was cleared just above; notifyDataSetChanged recomputes the chart
        // from the new data before invalidate asks for a redraw.
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

}
