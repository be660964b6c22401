package com.seltefen.homefast.ui;
