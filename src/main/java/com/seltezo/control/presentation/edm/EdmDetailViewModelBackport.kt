package com.seltezo.control.presentation.edm
