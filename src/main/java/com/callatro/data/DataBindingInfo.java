package com.callatro.data;

public class DataBindingInfo {
}
