package com.seltefen.cat.widget;
