/*
 * Declares no fields or methods, so it carries no data.
 */
package com.prirator.RealSubscribers.RetrofitModel.DetailVideoModel;

public class DetailVideoModel {
}
