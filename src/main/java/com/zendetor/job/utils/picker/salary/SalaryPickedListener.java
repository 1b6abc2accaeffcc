package com.zendetor.job.utils.picker.salary;

/**
 * Hears the salary range picked in a SalaryPick: the low value ("不限" or "NK") and the high
 * one ("NK", or null when the low one is "不限").
 */
public interface SalaryPickedListener {
    void onSalaryPicked(String first, String second);
}
