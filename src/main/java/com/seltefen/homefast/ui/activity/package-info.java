package com.seltefen.homefast.ui.activity;
