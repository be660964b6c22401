package com.seltefen.homefast.store;
