package com.seltefen.homefast.ui.fragment;
