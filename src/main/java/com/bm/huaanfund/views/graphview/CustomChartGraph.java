/*
 * Holds no fields or methods and carries no behaviour.
 */
package com.bm.huaanfund.views.graphview;

public class CustomChartGraph {
}
