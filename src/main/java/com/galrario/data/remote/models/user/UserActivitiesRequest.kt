package com.galrario.data.remote.models.user
