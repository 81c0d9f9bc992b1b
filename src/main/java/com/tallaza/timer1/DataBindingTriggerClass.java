package com.tallaza.timer1;

/**
 * This class is a trigger class for data binding.
 * */
public class DataBindingTriggerClass
{
}
